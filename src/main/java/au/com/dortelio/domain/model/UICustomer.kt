/*
 * Customer profile with contact details, an order count stored as a String, an optional default
 * address and an address list that is nullable and replaceable.
 */
package au.com.dortelio.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UICustomer(
    val id: String,
    val firstName: String,
    val lastName: String,
    val email: String,
    val phone: String,
    val ordersCount: String,
    val defaultAddress: UIAddress?,
    var addresses: ArrayList<UIAddress>?
) : Parcelable
