/*
 * Cart snapshot that bundles totals, a checkout link, its line items and an optional customer into
 * one parcelable object.
 */
package au.com.dortelio.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UICart(
    val id: String,
    val totalQuantity: Int,
    val checkoutUrl: String,
    val note: String,
    val cost: UICost,
    val lines: ArrayList<UICartLine>,
    val customer: UICustomer?
) : Parcelable
