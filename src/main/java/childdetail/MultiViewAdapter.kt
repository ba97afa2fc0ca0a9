/*
 * Shows one list of report rows whose layout, holder and model type all depend on the kind given
 * at construction: 7 builds nappy rows in ChildcareViewHolder from UserModel items, and every
 * other value builds sunscreen rows in ContactViewHolder from ReportModel items.
 * onCreateViewHolder and onBindViewHolder branch on the same unchanging kind, so the holder cast
 * while binding matches the holder created. Click listeners are wired once per holder at creation
 * and receive the adapter and the holder; binding only copies item fields into views.
 */
package childdetail

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.base.fragment.ContactViewHolder
import app.childcare.ChildItemClickListener
import app.cybevik.MultiClickListener
import app.di.DrawableRes
import app.di.LayoutRes
import app.di.ViewIds
import app.dortelio.helper.AppHelper
import app.ui.ItemClickListener
import app.ui.ListAdapter
import au.com.dortelio.domain.model.ReportModel
import au.com.dortelio.domain.model.UserModel
import au.com.dortelio.ui.view.CircularImageView
import au.com.dortelio.ui.view.CustomClickTextView
import au.com.dortelio.ui.view.CustomTextView
import childcare.ChildcareViewHolder

/**
 * The children rows of the report lists, one kind per instance: 7 the nappy changes report (the
 * centre's children, UserModel; a tap on a row records a change), 8 the sunscreen report (the
 * room's attendances, ReportModel; switching a row on records sunscreen). The listener hears the
 * row's item.
 */
class MultiViewAdapter(
    val context: Context,
    listener: ItemClickListener,
    list: List<*>?,
    val kind: Int
) : ListAdapter<Any?>() {

    init {
        setItems(list)
        // listener is not declared in this class, so this sets the base ListAdapter's property,
        // after the items are in place.
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Any kind other than 7, not only 8, takes the sunscreen branch, both here and in
        // onBindViewHolder.
        return when (kind) {
            7 -> {
                val view = inflater.inflate(LayoutRes.item_report_nappy, parent, false)
                ChildcareViewHolder(view).apply {
                    // required throws instead of returning null, so a layout lacking one of these
                    // ids fails at creation, naming the missing resource, rather than at bind
                    // time.
                    avatarImage = required(ViewIds.item_report_imv_avatar, view) as CircularImageView
                    titleText = required(ViewIds.item_report_tv_name, view) as CustomClickTextView
                    subtitleText = required(ViewIds.item_report_tv_room, view) as CustomClickTextView
                    timeText = required(ViewIds.item_report_tv_nappy, view) as CustomTextView
                    badgeImage = required(ViewIds.item_report_imv_cream, view) as ImageView
                    iconImage = required(ViewIds.item_report_imv_type, view) as ImageView
                    // Assumes the row layout's root is a LinearLayout; any other root type throws
                    // ClassCastException here.
                    container = view as LinearLayout
                    // Attached once per created holder rather than per bind, so recycled rows keep
                    // their listener without registering it again.
                    container.setOnClickListener(ChildItemClickListener(this@MultiViewAdapter, this, 0))
                }
            }

            else -> {
                val view = inflater.inflate(LayoutRes.item_report_sunscreen, parent, false)
                ContactViewHolder(view).apply {
                    avatar = required(ViewIds.item_report_imv_avatar, view) as CircularImageView
                    title = required(ViewIds.item_report_tv_name, view) as CustomClickTextView
                    toggle = required(ViewIds.cb_sunscreen, view) as SwitchCompat
                    toggle.setOnClickListener(MultiClickListener(6, this@MultiViewAdapter, this))
                }
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (kind) {
            7 -> {
                holder as ChildcareViewHolder
                // A list holding anything but UserModel for kind 7 throws ClassCastException here
                // on the first bind.
                val child = items[position] as UserModel
                AppHelper.loadAvatar(context, holder.avatarImage, child.id, "children", false)
                holder.titleText.text = child.childFullName
                holder.subtitleText.text = child.roomName
                // The time of the child's last change, as the nappy details list it.
                holder.timeText.text = child.nappyTime
                holder.badgeImage.visibility = if (child.isNappyRashCream) View.VISIBLE else View.GONE
                // Matching is exact and case-sensitive: "Sleep Nappy" gives ic_nappy_sleep, while
                // "sleep nappy" or any unlisted value gives 0.
                val type = when (child.nappyType) {
                    "Nappy" -> DrawableRes.ic_listing_nappy
                    "Sleep Nappy" -> DrawableRes.ic_nappy_sleep
                    "Toilet Training" -> DrawableRes.ic_nappy_toilet
                    else -> 0
                }
                // 0 means no icon; visibility is set in both branches because a recycled holder
                // would otherwise keep the previous row's icon.
                if (type != 0) {
                    holder.iconImage.visibility = View.VISIBLE
                    holder.iconImage.setImageResource(type)
                } else holder.iconImage.visibility = View.GONE
            }

            else -> {
                holder as ContactViewHolder
                val report = items[position] as ReportModel
                // The avatar is keyed by the report's childId, unlike the nappy rows, which use
                // the UserModel's id.
                AppHelper.loadAvatar(context, holder.avatar, report.childId, "children", false)
                holder.title.text = report.childName
                // MultiClickListener 6 flips highlighted and redraws the row.
                holder.toggle.isChecked = report.highlighted
            }
        }
    }

    private fun required(id: Int, root: View): View =
        ViewBindings.findChildViewById(root, id) ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
}
