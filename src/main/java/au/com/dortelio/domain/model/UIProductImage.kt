/*
 * Image width, height, alt text and URL, all read-only.
 */
package au.com.dortelio.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UIProductImage(
    val width: Int,
    val height: Int,
    val altText: String,
    val url: String
) : Parcelable {

    /**
     * This no-argument constructor delegates to the primary one with zero width and height and
     * blank text fields.
     */
    constructor() : this(
        width = 0,
        height = 0,
        altText = "",
        url = ""
    )
}
