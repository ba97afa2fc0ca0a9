/*
 * Shows the sort option strings as a single-choice list in which only the row at selectedPosition
 * is drawn as chosen. onCreateViewHolder inflates each row and wraps its text view for
 * TextButtonViewHolder. onBindViewHolder sets the row's text and its chosen or unchosen look. Rows
 * redraw only when they are rebound, so a caller that changes selectedPosition must also notify
 * the adapter.
 */
package app.fragment

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.di.ColorRes
import app.di.DrawableRes
import app.di.LayoutRes
import app.di.ViewIds
import app.ui.ListAdapter
import com.google.android.material.textview.MaterialTextView
import ui.widget.LayoutBinding

class SortOptionAdapter(context: Context, list: List<String>) : ListAdapter<Any?>() {

    val primaryColor = context.getColor(ColorRes.colorPrimary)
    val secondaryColor = context.getColor(ColorRes.colorSecondary)

    /**
     * -1 matches no row, so nothing is checked. applyFilters maps this index to a sort key.
     */
    var selectedPosition: Int = -1

    init {
        setItems(list as ArrayList<String>)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(LayoutRes.item_product_filter_sort, parent, false)
        val sortText = ViewBindings.findChildViewById(view, ViewIds.txt_sort_by) as MaterialTextView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(ViewIds.txt_sort_by)
            )
        val layout = view as ConstraintLayout
        return TextButtonViewHolder(this, LayoutBinding(5, layout, sortText))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = (holder as TextButtonViewHolder)
        val txt = item.binding

        (txt.extra as MaterialTextView).text = items[position] as String
        val view = txt.extra as MaterialTextView

        // Both branches set all three properties, so a recycled row drops the check, colour and
        // activated state left by a previous row.
        if (position == selectedPosition) {
            view.setCompoundDrawablesWithIntrinsicBounds(0,0, DrawableRes.ic_check,0)
            view.setTextColor(primaryColor)
            view.isActivated = true
        } else {
            view.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0)
            view.setTextColor(secondaryColor)
            view.isActivated = false
        }
    }
}
