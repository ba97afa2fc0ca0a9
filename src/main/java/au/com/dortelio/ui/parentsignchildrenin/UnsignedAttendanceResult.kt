/*
 * Parcelable record of one child's unsigned attendance, holding a message id and the attendance
 * date.
 */
package au.com.dortelio.ui.parentsignchildrenin

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UnsignedAttendanceResult(
    val msgId: Int,
    val childId: String,
    val childName: String,
    val attendanceDate: String
) : Parcelable
