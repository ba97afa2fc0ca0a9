/*
 * Handles the quantity controls of one cart row, and index chooses the action: 0 lowers the
 * quantity by one, 1 raises it by one, and any other value sets it to 0. The count is read from
 * the C0 text view and written back there and into the UICartLine at index holder.b(). The changed
 * line is then passed to the adapter's listener.
 */
package app.cart

import androidx.recyclerview.widget.b
import android.view.View
import app.feedback.MultiTypeAdapter
import au.com.dortelio.domain.model.UICartLine
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView

class QuantityClickListener(
    private val adapter: MultiTypeAdapter,
    private val holder: CartItemViewHolder,
    private val index: Int,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (index) {
            0 -> {
                val items = adapter.items
                val b = holder.binding
                val item = items[holder.b()] as UICartLine
                // An unparseable count becomes 0, which fails the check below, so the click does
                // nothing.
                val text =
                    try {
                        (b.C0 as MaterialTextView).text.toString()
                            .toInt()
                    } catch (e: Exception) {
                        0
                    }
                // Lowering stops at 1. M is re-enabled while inventory exceeds the new count; for
                // example, shown 3 with inventory 5 gives 2 and enables it.
                if (text > 1) {
                    val remain = item.product.totalInventory
                    val temp = text - 1
                    if (remain > temp) {
                        (b.M as MaterialButton).isEnabled =
                            true
                    }

                    (b.C0 as MaterialTextView).text =
                        temp.toString()
                    item.quantity = temp
                    adapter.listener?.onItemClick(
                        item,
                        view!!,
                        holder.b()
                    )
                }
            }

            1 -> {
                val items2 = adapter.items
                val b2 = holder.binding
                val item2 = items2[holder.b()] as UICartLine
                val text2 =
                    try {
                        (b2.C0 as MaterialTextView).text.toString()
                            .toInt()
                    } catch (e: Exception) {
                        0
                    }
                // Raising is only allowed below totalInventory, and reaching it disables M. For
                // example, shown 4 with inventory 5 gives 5 and disables it.
                if (item2.product
                        .totalInventory > text2
                ) {
                    val temp =
                        text2 + 1
                    if (item2.product.totalInventory == temp) {
                        (b2.M as MaterialButton).isEnabled =
                            false
                    }

                    (b2.C0 as MaterialTextView).text =
                        temp.toString()
                    item2.quantity = temp
                    adapter.listener?.onItemClick(
                        item2,
                        view!!,
                        holder.b()
                    )
                }
            }

            else -> {
                val item3 = adapter.items
                    .get(
                        holder.b()
                    ) as UICartLine
                // The quantity changes in place before the listener is told, so a null listener
                // still leaves the item at 0.
                item3.quantity = 0
                adapter.listener?.onItemClick(
                    item3,
                    view!!,
                    holder.b()
                )
            }
        }
    }
}
