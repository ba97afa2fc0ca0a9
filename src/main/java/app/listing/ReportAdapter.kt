package app.listing

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.ReportItemBinding
import app.di.LayoutRes
import app.di.ViewIds
import app.ui.ItemClickListener
import app.ui.ListAdapter
import au.com.dortelio.ui.base.BaseActivity
import au.com.dortelio.ui.view.CustomClickTextView
import au.com.dortelio.ui.view.CustomTextView

class ReportAdapter(
   val activity: BaseActivity<*>,
    entries: List<ListingMenuItem>,
   itemClick: ItemClickListener
) : ListAdapter<Any?>() {
    init {
     setItems(entries)
     listener = itemClick
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(activity).inflate(LayoutRes.item_report_listing, parent, false)
        // viewId always holds the last ID looked up, so the exception below names the first view
        // that was missing.
        var viewId = ViewIds.item_listing_imv_1
        val icon1 = ViewBindings.findChildViewById(itemView, viewId) as ImageView?
        if (icon1 != null) {
            viewId = ViewIds.item_listing_imv_2
            val icon2 = ViewBindings.findChildViewById(itemView, viewId) as ImageView?
            if (icon2 != null) {
                viewId = ViewIds.item_listing_imv_3
                val icon3 = ViewBindings.findChildViewById(itemView, viewId) as ImageView?
                if (icon3 != null) {
                    viewId = ViewIds.item_listing_imv_right
                    // The right-hand image must exist in the layout, but it is not handed to the
                    // binding.
                    if (ViewBindings.findChildViewById(itemView, viewId) as ImageView? != null) {
                        viewId = ViewIds.item_listing_lb
                        val label = ViewBindings.findChildViewById(itemView, viewId) as CustomClickTextView?
                        if (label != null) {
                            // The root view is passed to the binding twice.
                            val layout = itemView as ConstraintLayout
                            viewId = ViewIds.item_listing_unread
                            val unreadBadge = ViewBindings.findChildViewById(itemView, viewId) as CustomTextView?
                            if (unreadBadge != null) {
                                // 10 selects the binding variant of this item layout
                                val binding = ReportItemBinding(layout, icon1, icon2, icon3, label, layout, unreadBadge, 10)
                                return ReportViewHolder(this, binding)
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the numeric ID into a
        // readable resource name.
        throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(viewId))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder: ReportViewHolder = holder as ReportViewHolder
        // Every entry must be a ListingMenuItem, or this cast throws ClassCastException.
        val item: ListingMenuItem = items[position] as ListingMenuItem

        viewHolder.label.text = activity.getString(item.resNameId)

        /**
         * set main img res
         */
        val res1 = item.res
        viewHolder.icon1.setImageResource(res1)
        /**
         * set more img res
         */
        val res = item.res1
        // 0 means the item has no second icon. Both branches set visibility, so a recycled holder
        // never keeps a previous item's icon.
        if (res != 0) {
            viewHolder.icon2.setImageResource(res)
            viewHolder.icon2.visibility = View.VISIBLE
        } else {
            viewHolder.icon2.visibility = View.GONE
        }
        /**
         * set count msg unread
         */
        if (item.unreadMessage > 0) {
            // A zero or negative count hides the badge. Setting visibility in both branches stops
            // a recycled row from showing another item's count.
            viewHolder.unreadBadge.visibility = View.VISIBLE
            viewHolder.unreadBadge.text = item.unreadMessage.toString()
        } else {
            viewHolder.unreadBadge.visibility = View.GONE
        }
        /**
         * set more img res
         */
        val res2 = item.res2
        // Same rule as icon2: 0 hides icon3 instead of leaving an old image in place.
        if (res2 != 0) {
            viewHolder.icon3.setImageResource(res2)
            viewHolder.icon3.visibility = View.VISIBLE
        } else {
            viewHolder.icon3.visibility = View.GONE
        }
    }

}
