/*
 * Backs a list or spinner with one of three sources, and the constructor used decides which one: a
 * SettingModel list for icon-and-title rows, a BaseModel list for group header or action rows, or
 * a string array for single-text rows. getCount and getItem check the sources in the order
 * listingList, baseList, strings, while getView checks strings first. That difference is harmless
 * because each constructor sets exactly one source. Every new row stores its view holder in the
 * root view's tag. When a row is recycled through convertView, the holder is read back from the
 * tag and refilled, so the holder type must match the current mode.
 */
package app.listing

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.viewbinding.ViewBindings
import au.com.dortelio.domain.model.BaseModel
import au.com.dortelio.domain.model.SettingModel
import au.com.dortelio.ui.base.BaseActivity
import au.com.dortelio.ui.view.CustomClickTextView
import au.com.dortelio.ui.view.CustomTextView
import au.com.dortelio.R
import app.ui.listeners2.TextViewHolder
import app.binding2.DailyDetailChildBinding as IconTitleBinding
import rows.HeaderRowBinding as GroupItemBinding
import binding.CallAdapter as ViewWrapper
import app.ralbelia.HeaderViewHolder

class ListingAdapter : BaseAdapter {

    /**
     * Exactly one of these three sources is non-null after construction, and which one it is
     * decides the row layout that getView builds.
     */
    private var listingList: ArrayList<SettingModel>? = null
    private var baseList: ArrayList<BaseModel>? = null
    private var strings: Array<String>? = null
    private var layoutInflater: LayoutInflater? = null

    /**
     * The element type in the cast is unchecked, so a list holding something other than BaseModel
     * fails only when a row reads an element.
     */
    constructor(baseActivity: BaseActivity<*>, groupinList: ArrayList<*>) {
        this.baseList = groupinList as ArrayList<BaseModel>?
        this.layoutInflater = LayoutInflater.from(baseActivity)
    }

    constructor(context: Context, strings: Array<String>) {
        this.strings = strings
        this.layoutInflater = LayoutInflater.from(context)
    }

    constructor(context: Context, listingList: ArrayList<*>) {
        this.listingList = listingList as ArrayList<SettingModel>
        this.layoutInflater = LayoutInflater.from(context)
    }

    override fun getCount(): Int {
        // Returns the size of whichever source is set, so a string array of 3 gives 3. The
        // trailing !! can only throw if no source is set, and no constructor leaves all three
        // null.
        return listingList?.size ?: baseList?.size ?: strings?.size!!
    }

    /**
     * Uses the same source order as getCount. An out-of-range position throws from the list or
     * array index.
     */
    override fun getItem(position: Int): Any? {
        return when {
            listingList != null -> listingList!![position]
            baseList != null -> baseList!![position]
            else -> strings!![position]
        }
    }

    /**
     * Every row reports id 0, so row ids can't be used to tell items apart.
     */
    override fun getItemId(position: Int): Long {
        return 0
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return when {
            strings != null -> { // bottle milk type
                if (convertView == null) {
                    val view =
                        layoutInflater!!.inflate(R.layout.item_bottle_milk_type, parent, false)
                            ?: throw NullPointerException("rootView")
                    // In this layout the inflated root is the text view itself. No extra lookup is
                    // needed.
                    val textView = view as CustomTextView
                    val holder = TextViewHolder(ViewWrapper(14, textView))
                    // getView's recycled branch reads this tag back, so a convertView from another
                    // mode would fail the TextViewHolder cast.
                    textView.tag = holder

                    holder.textView.text = strings!![position]

                    return textView
                } else {
                    // convertView is assumed to have been inflated by this adapter in the same
                    // mode.
                    val holder = convertView.tag as TextViewHolder
                    holder.textView.text = strings!![position]

                    return convertView
                }
            }

            listingList != null -> {
                if (convertView == null) {
                    val view = layoutInflater!!.inflate(R.layout.item_listing_option, parent, false)
                    // Look up the row's child views; a missing one fails like a generated binding
                    var viewId = R.id.item_listing_option_icon
                    val iconView = ViewBindings.findChildViewById(view, viewId) as ImageView?
                    if (iconView != null) {
                        viewId = R.id.item_listing_option_title
                        val titleView = ViewBindings.findChildViewById(view, viewId) as CustomClickTextView?
                        if (titleView != null) {
                            val layout = view as LinearLayout
                            // The holder keeps references to the looked-up icon and title views,
                            // so recycled rows skip the child lookups.
                            val holder = ListingViewHolder(IconTitleBinding(layout, iconView, titleView, 1))
                            layout.tag = holder

                            val model = listingList!![position]
                            holder.titleView.text = model.name
                            // A res of zero or less means no icon. GONE rather than
                            // INVISIBLE gives the space back to the title.
                            if (model.res > 0) {
                                holder.iconView.visibility = View.VISIBLE
                                holder.iconView.setImageResource(model.res)
                            } else {
                                holder.iconView.visibility = View.GONE
                            }
                            return layout
                        }
                    }
                    // viewId still holds the last id that was looked up, so the message names the
                    // first child view that was not found.
                    throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(viewId)
                    )
                } else {
                    // Both the visibility and the image are set again, because a recycled row may
                    // have hidden its icon for an earlier model whose res was zero or less.
                    val holder = convertView.tag as ListingViewHolder
                    val model = listingList!![position]
                    holder.titleView.text = model.name
                    if (model.res > 0) {
                        holder.iconView.visibility = View.VISIBLE
                        holder.iconView.setImageResource(model.res)
                    } else {
                        holder.iconView.visibility = View.GONE
                    }

                    return convertView
                }
            }

            else -> {
                if (convertView == null) {
                    val view = layoutInflater!!.inflate(
                        R.layout.item_sleep_spinner_drop_down,
                        parent, false
                    )
                    // Look up the row's child views; a missing one fails like a generated binding
                    var viewId = R.id.item_sleep_spn_group
                    val labelView = ViewBindings.findChildViewById(view, viewId) as CustomTextView?
                    if (labelView != null) {
                        viewId = R.id.item_sleep_spn_item
                        val actionView = ViewBindings.findChildViewById(view, viewId) as CustomClickTextView?
                        if (actionView != null) {
                            viewId = R.id.item_sleep_spn_sep
                            // The divider is looked up as a plain View because only its visibility
                            // is changed.
                            val dividerView = ViewBindings.findChildViewById<View>(view, viewId)
                            if (dividerView != null) {
                                val layout = view as LinearLayout
                                val holder = HeaderViewHolder(
                                    GroupItemBinding(layout, labelView, actionView, dividerView, 17)
                                )

                                layout.tag = holder

                                val model = baseList!![position]

                                // A highlighted model shows only its label, with the divider and
                                // action text hidden. Any other model shows the divider and the
                                // action text and hides the label. For example, a highlighted
                                // model whose groupTitle is empty ends up with all three views
                                // GONE, which gives a blank row.
                                val isFromSpinner = model.highlighted
                                val divider = holder.divider
                                val actionText = holder.actionText
                                val label = holder.label
                                if (isFromSpinner) {
                                    // This VISIBLE is provisional. The empty check below decides
                                    // the label's final visibility.
                                    label.visibility = View.VISIBLE
                                    divider.visibility = View.GONE
                                    actionText.visibility = View.GONE
                                    label.text = model.groupTitle

                                    if (model.groupTitle.isEmpty()) {
                                        label.visibility = View.GONE
                                    } else {
                                        label.visibility = View.VISIBLE
                                    }
                                } else {
                                    label.visibility = View.GONE
                                    divider.visibility = View.VISIBLE
                                    actionText.visibility = View.VISIBLE
                                    // Non-highlighted rows never set the label's text. Any old
                                    // text left in a recycled row stays hidden because the label
                                    // is GONE.
                                    actionText.text = model.groupTitle
                                }
                                return layout
                            }
                        }
                    }
                    throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(viewId)
                    )
                } else {
                    // Every visibility is set again below, because a recycled row may last have
                    // shown the other style.
                    val holder = convertView.tag as HeaderViewHolder

                    val model = baseList!![position]

                    val isFromSpinner = model.highlighted
                    val divider = holder.divider
                    val actionText = holder.actionText
                    val label = holder.label
                    if (isFromSpinner) {
                        label.visibility = View.VISIBLE
                        divider.visibility = View.GONE
                        actionText.visibility = View.GONE
                        label.text = model.groupTitle

                        if (model.groupTitle.isEmpty()) {
                            label.visibility = View.GONE
                        } else {
                            label.visibility = View.VISIBLE
                        }
                    } else {
                        label.visibility = View.GONE
                        divider.visibility = View.VISIBLE
                        actionText.visibility = View.VISIBLE
                        actionText.text = model.groupTitle
                    }

                    return convertView
                }
            }
        }
    }
}
