/*
 * Immutable address value with street, region, contact and coordinate fields, passed between
 * Android components as a Parcelable.
 */
package au.com.dortelio.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the code that writes and reads a Parcel from the primary constructor
 * properties.
 */
@Parcelize
data class UIAddress(
    val id: String,
    val address1: String,
    val address2: String,
    val city: String,
    val company: String,
    val country: String,
    val countryCodeV2: String,
    val firstName: String,
    val fullAddress: String,
    val lastName: String,
    val latitude: Double,
    val longitude: Double,
    val name: String,
    val phone: String,
    val province: String,
    val provinceCode: String,
    val zip: String
) : Parcelable
