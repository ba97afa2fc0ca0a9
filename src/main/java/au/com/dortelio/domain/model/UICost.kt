/*
 * Monetary amount and tax held as Double values, tagged with a currency code.
 */
package au.com.dortelio.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UICost(
    val amount: Double,
    val tax: Double,
    val currencyCode: String
) : Parcelable
