/*
 * Product record holding descriptive text, sale and stock state, an updatedAt value kept as a
 * Long, and lists of images and variants, all parcelled together.
 */
package au.com.dortelio.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UIProduct(
    val id: String,
    val title: String,
    val description: String,
    val vendor: String,
    val type: String,
    val handle: String,
    val availableForSale: Boolean,
    val totalInventory: Int,
    val updatedAt: Long,
    val images: ArrayList<UIProductImage>,
    val variants: ArrayList<UIProductVariant>
) : Parcelable
