/*
 * Category with a title, description and image, and because products is a var its list can be
 * replaced after construction.
 */
package au.com.dortelio.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UICategory(
    val id: String,
    val title: String,
    val description: String,
    val image: UIProductImage,
    var products: List<UIProduct>
) : Parcelable
