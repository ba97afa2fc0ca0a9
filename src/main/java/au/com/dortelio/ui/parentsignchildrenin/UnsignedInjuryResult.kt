/*
 * Parcelable record linking a child, an injury report and a parent, with a flag for an unsigned
 * injury.
 */
package au.com.dortelio.ui.parentsignchildrenin

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UnsignedInjuryResult(
    val childId: String,
    val childName: String,
    val reportId: String,
    val parentId: String,
    val hasUnsignedInjury: Boolean
) : Parcelable
