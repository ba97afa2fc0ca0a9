/*
 * Handles a tap on a shop row: it reads the holder's current bindingAdapterPosition, takes that
 * entry of the owner's items as a UIProduct and passes it to the owner's listener. For an index
 * other than 0 or 1 it first adds or removes the product id in the owner's extra list and calls
 * notifyItemChanged so that row is rebound.
 */
package app.shop

import android.view.View
import au.com.dortelio.domain.model.UIProduct

class ProductClickListener(
    private val owner: ProductListAdapter,
    private val holder: ShopItemViewHolder,
    val index: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (index) {
            0, 1 -> {
                val position = holder.bindingAdapterPosition
                if (position < 0) return
                val product = owner.items[position] as UIProduct
                owner.listener?.onItemClick(product, view!!, position)
            }
            else -> {
                val position = holder.bindingAdapterPosition
                if (position < 0) return
                val product = owner.items[position] as UIProduct
                val extraArray = owner.extra as MutableList<String>
                val productId = product.id
                if (extraArray.contains(productId)) {
                    extraArray.remove(productId)
                } else {
                    extraArray.add(productId)
                }
                owner.notifyItemChanged(position)
                owner.listener?.onItemClick(product, view!!, position)
            }
        }
    }
}
