/*
 * A single cart entry that links a merchandise id to its product and price, and quantity is the
 * only field that can change.
 */
package au.com.dortelio.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UICartLine(
    val lineId: String,
    val merchandiseId: String,
    var quantity: Int,
    val title: String,
    val price: UICost,
    val product: UIProduct
) : Parcelable
