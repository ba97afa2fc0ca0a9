/*
 * Feeds one RecyclerView in one of two forms, fixed by the constructor used: a grid of seven
 * collage cells or a list of UserModel rows. onCreateViewHolder builds a CollageViewHolder or an
 * EvacuationViewHolder by mode, and onBindViewHolder casts the holder back the same way. In the
 * list, header rows and member rows share the items list and one layout. A header counts its
 * checked members and shows its expanded flag on a switch, and each member row looks up its header
 * to take that same flag as its enabled state. Changing a header's expanded flag alters its
 * members' rows on their next bind.
 */
package app.ui.gallery

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.media3.ui.n
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import au.com.dortelio.domain.model.UserModel
import au.com.dortelio.ui.base.BaseActivity
import au.com.dortelio.ui.evacuation.EvacuationActivity
import au.com.dortelio.ui.view.CircularImageView
import au.com.dortelio.ui.view.CustomClickTextView
import au.com.dortelio.ui.view.CustomTextView
import au.com.dortelio.ui.view.thumbmediaview.CustomGridMediaView
import app.ui.ListAdapter
import com.google.android.material.materialswitch.MaterialSwitch
import collage.CollageItemBinding
import app.evacuation.EvacuationViewHolder
import app.evacuation.UserItemClickListener
import app.dortelio.helper.AppHelper
import app.ui.ItemClickListener
import app.di.ColorRes
import app.di.LayoutRes
import app.di.ViewIds

// Mode 0 lists the collage layouts to pick from, mode 1 lists the evacuation roll.
class EditMediaAdapter : ListAdapter<Any?> {

    /**
     * Set only by the constructors: 0 for the collage picker, 1 for the evacuation list. Every
     * override branches on it and treats any value other than 0 as mode 1.
     */
    var mode: Int
    /**
     * Used for color lookups in both modes. In mode 1 it is also cast to EvacuationActivity for
     * image loading, so that cast holds only when the second constructor built the adapter.
     */
    val activity: BaseActivity<*>

    // In mode 1 these two hold the enabled and disabled row background colors.
    var selectedPosition = 0
    /**
     * In mode 0 this is the highest collage position, 6, so getItemCount reports 7 cells
     * (positions 0 to 6). In mode 1 it is the grey background of disabled rows.
     */
    var defaultValue = 0

    /**
     * Collage picker. Position 0 starts highlighted because selectedPosition keeps its initial 0,
     * and clicks go to the given listener.
     */
    constructor(activity: BaseActivity<*>, clickListener: ItemClickListener) : super() {
        this.mode = 0
        this.activity = activity
        this.defaultValue = 6
        this.listener = clickListener
    }

    /**
     * Evacuation list, with the activity as its own listener. selectedPosition is -1, which as an
     * ARGB int is 0xFFFFFFFF, opaque white, so enabled rows get a white background.
     */
    constructor(activity: EvacuationActivity) : super() {
        this.mode = 1
        this.activity = activity
        this.selectedPosition = -1
        this.defaultValue = activity.getColor(ColorRes.grey_bg)
        this.listener = activity
    }

    /**
     * Mode 0 ignores items and always shows defaultValue + 1 cells. Mode 1 shows one row per item
     * in the list.
     */
    override fun getItemCount(): Int = when (this.mode) {
        0 -> this.defaultValue + 1
        else -> super.getItemCount()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (this.mode) {
            0 -> (holder as CollageViewHolder).apply {
                val spanCount: Int
                val gridName: String
                // Positions map to layouts in pairs: 1 and 2 get two panes, 3 and 4 get three, and
                // 5 and 6 get four, with names ending in a or b. Position 0, like any other value,
                // falls to one pane named grid2a.
                when (position) {
                    1 -> spanCount = 2
                    2 -> spanCount = 2
                    3 -> spanCount = 3
                    4 -> spanCount = 3
                    5 -> spanCount = 4
                    6 -> spanCount = 4
                    else -> {
                        spanCount = 1
                    }
                }

                when (position) {
                    1 -> gridName = "grid2a"
                    2 -> gridName = "grid2b"
                    3 -> gridName = "grid3a"
                    4 -> gridName = "grid3b"
                    5 -> gridName = "grid4a"
                    6 -> gridName = "grid4b"
                    else -> gridName = "grid2a"
                }

                // For example, position 3 passes (3, "grid3a") here and position 0 passes (1,
                // "grid2a").
                this.mediaView.setMediaCollages(spanCount, gridName)

                val colorId: Int
                // The highlight is recomputed on every bind, so a recycled card never keeps
                // another position's blue. With selectedPosition 2, only the cell at position 2 is
                // blue.
                if (this@EditMediaAdapter.selectedPosition == position) {
                    colorId = ColorRes.blue
                } else {
                    colorId = ColorRes.white
                }

                val color: Int = this@EditMediaAdapter.activity.getColor(colorId)

                this.cardView.setCardBackgroundColor(color)
                // A new listener built from this adapter, this position and 7 replaces the old one
                // on each bind, since recycled cards move between positions.
                this.cardView.setOnClickListener(
                    n(this@EditMediaAdapter, position, 7)
                )
            }
            else -> (holder as EvacuationViewHolder).apply {
                // staffName becomes the name text and unchecked decides whether the row is
                // enabled. They start as empty and true, which is what any unmatched userType ends
                // with.
                var staffName = ""
                var unchecked = true
                val userModel: UserModel
                val isStaffArea: Boolean
                // Every item is cast to UserModel here and in the scans below, so the mode 1 list
                // must hold only UserModel instances or a ClassCastException is thrown.
                userModel = this@EditMediaAdapter.items[position] as UserModel
                isStaffArea = userModel.isHeader

                if (isStaffArea) {
                    val staffRole: String
                    val staffArea: String
                    val areas = mutableListOf<Any>()
                    var count = 0

                    staffArea = userModel.title
                    staffRole = userModel.userType
                    // Header and member rows share one holder layout, so each branch sets the
                    // visibility of both parts. Without this, a recycled holder would show
                    // leftovers of the other kind.
                    this.contentLayout.visibility = View.GONE
                    this.avatar.visibility = View.GONE
                    this.headerLayout.visibility = View.VISIBLE
                    this.headerText.text = staffArea

                    // Children are grouped under a header by groupTitle matching its title, and
                    // other types by userType matching its userType. These are the same keys the
                    // member branch uses to find its header.
                    if (staffRole == "children") {
                        this@EditMediaAdapter.items.forEach {
                            userModel1 -> (userModel1 as UserModel).also {
                                if (!it.isHeader && it.groupTitle == staffArea) {
                                    areas.add(userModel1)
                                }
                            }
                        }
                    } else {
                        this@EditMediaAdapter.items.forEach {
                            userModel2 -> (userModel2 as UserModel).also {
                                if (!it.isHeader && it.userType == staffRole) {
                                    areas.add(userModel2)
                                }
                            }
                        }
                    }

                    // Counts the checked members. For example, 2 checked of 5 gives "(2/5)", and a
                    // header with no members shows "(0/0)".
                    if (areas.isNotEmpty()) {
                        areas.forEach {
                            userModel3 -> if ((userModel3 as UserModel).isChecked) {
                                count++
                            }
                        }
                    }

                    val countAreas = areas.size
                    this.counterText.text = "(" + count + "/" + countAreas + ")"

                    // The header's expanded flag sets its switch and, through the member branch
                    // below, whether its rows are enabled.
                    val allowMulti = userModel.expanded
                    this.excludeSwitch.isChecked = allowMulti
                    // Returning here skips the member-row code and its visibility changes.
                    return
                }

                val userType = userModel.userType

                // Each case matches on the string's hash and then confirms with equals. An unknown
                // type, or one sharing a hash with a known type, keeps the empty name and stays
                // enabled.
                when (userType.hashCode()) {
                    109757152 -> {
                        if (userType == "staff") {
                            this.statusText.visibility = View.VISIBLE
                            this.statusText.text = userModel.status

                            AppHelper.loadAvatar(
                                this@EditMediaAdapter.activity as EvacuationActivity,
                                this.avatar, userModel.id, userModel.userType, false
                            )

                            val area = userModel.staffName
                            var allowMulti = false
                            // Takes expanded from the first header with the same userType. With no
                            // such header the flag stays false, so the row is drawn grey and its
                            // checkbox is disabled.
                            for (i in this@EditMediaAdapter.items) {
                                val staff = i as UserModel
                                if (staff.isHeader && staff.userType == userModel.userType) {
                                    allowMulti = staff.expanded
                                    break
                                }
                            }
                            staffName = area
                            unchecked = allowMulti
                        }
                    }
                    // Visitors hide the status text, load their picture from visitorPicture rather
                    // than by id, and show title as their name.
                    466760814 -> {
                        if (userType == "visitor") {
                            this.statusText.visibility = View.GONE

                            AppHelper.loadImageWithHolder(
                                this@EditMediaAdapter.activity as EvacuationActivity,
                                this.avatar, userModel.visitorPicture, 1
                            )

                            var allowMulti = false
                            for (i in this@EditMediaAdapter.items) {
                                val staff = i as UserModel
                                if (staff.isHeader && staff.userType == userModel.userType) {
                                    allowMulti = staff.expanded
                                    break
                                }
                            }
                            staffName = userModel.title
                            unchecked = allowMulti
                        }
                    }
                    1659526655 -> {
                        if (userType == "children") {
                            this.statusText.visibility = View.GONE

                            AppHelper.loadAvatar(
                                this@EditMediaAdapter.activity as EvacuationActivity,
                                this.avatar, userModel.id, userModel.userType, false
                            )

                            var parentArea = userModel.name
                            var isAllowed = false
                            for (i in this@EditMediaAdapter.items) {
                                val staff = i as UserModel
                                // Unlike staff and visitors, a child's header is found by a title
                                // equal to the child's groupTitle, matching how header rows gather
                                // children.
                                if (staff.isHeader && staff.title == userModel.groupTitle) {
                                    isAllowed = staff.expanded
                                    break
                                }
                            }
                            staffName = parentArea
                            unchecked = isAllowed
                        }
                    }
                    else -> staffName = ""
                }

                // Restores the member layout that a header bind may have hidden on this recycled
                // holder.
                this.nameText.text = staffName
                this.headerLayout.visibility = View.GONE
                this.contentLayout.visibility = View.VISIBLE
                this.avatar.visibility = View.VISIBLE

                val isChecked = userModel.isChecked
                // The checkbox state is set from the model on every bind, so it shows isChecked
                // even while the checkbox is disabled.
                this.checkBox.isChecked = isChecked

                // When unchecked is true the row gets the selectedPosition color (white, as set by
                // the mode 1 constructor) and an enabled checkbox. When false it gets the grey
                // defaultValue and a disabled one.
                if (unchecked) {
                    this.contentLayout.setBackgroundColor(this@EditMediaAdapter.selectedPosition)
                    this.checkBox.isEnabled = true
                } else {
                    this.contentLayout.setBackgroundColor(this@EditMediaAdapter.defaultValue)
                    this.checkBox.isEnabled = false
                }
            }
        }
    }

    /**
     * The view type argument is not used. The mode alone picks the layout, so all holders in one
     * adapter are of one kind.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (this.mode) {
        0 -> {
            val inflate = LayoutInflater.from(parent.context)
                .inflate(LayoutRes.item_edit_media_collage, parent, false)
            val holder = inflate as CardView
            val mediaView =
                ViewBindings.findChildViewById(inflate, ViewIds.item_edit_media_collage_grid_view) as CustomGridMediaView?
            if (mediaView != null) {
                // The root card is passed twice, as root and as cardView, so the holder's cardView
                // is the inflated root itself.
                val binding = CollageItemBinding(holder, holder, mediaView, 24)
                CollageViewHolder(binding)
            } else {
                // A missing grid view fails at once with its resource name instead of yielding a
                // holder with a null field.
                throw NullPointerException(
                    "Missing required view with ID: ${
                        inflate.resources.getResourceName(
                            ViewIds.item_edit_media_collage_grid_view
                        )
                    }"
                )
            }
        }
        else -> {
            // Each required child is looked up in turn. The first one missing throws a
            // NullPointerException naming its resource, and a holder is built only when all nine
            // are found.
            val inflate = LayoutInflater.from(parent.context)
                .inflate(LayoutRes.item_evacuation, parent, false)
            val holder = inflate as RelativeLayout
            val headerLayout =
                ViewBindings.findChildViewById(inflate, ViewIds.header_evacuation_ll) as ConstraintLayout?
            if (headerLayout != null) {
                val checkbox = ViewBindings.findChildViewById(inflate, ViewIds.item_evacuation_cb) as CheckBox?
                if (checkbox != null) {
                    val avatar = ViewBindings.findChildViewById(
                        inflate, ViewIds.item_evacuation_imv_avatar
                    ) as CircularImageView?
                    if (avatar != null) {
                        val contentLayout =
                            ViewBindings.findChildViewById(inflate, ViewIds.item_evacuation_ll) as LinearLayout?
                        if (contentLayout != null) {
                            val checkSwitch = ViewBindings.findChildViewById(
                                inflate, ViewIds.item_evacuation_switch_exclude
                            ) as MaterialSwitch?
                            if (checkSwitch != null) {
                                val counterText = ViewBindings.findChildViewById(
                                    inflate, ViewIds.item_evacuation_tv_counter
                                ) as CustomTextView?
                                if (counterText != null) {
                                    val headerText = ViewBindings.findChildViewById(
                                        inflate, ViewIds.item_evacuation_tv_header
                                    ) as CustomTextView?
                                    if (headerText != null) {
                                        val nameText = ViewBindings.findChildViewById(
                                            inflate, ViewIds.item_evacuation_tv_name
                                        ) as CustomClickTextView?
                                        if (nameText != null) {
                                            val statusText = ViewBindings.findChildViewById(
                                                inflate, ViewIds.item_evacuation_tv_status
                                            ) as CustomClickTextView?
                                            if (statusText != null) {
                                                // The found views are stored in the holder once
                                                // here, so binds reuse them without further lookups.
                                                val holder2 = EvacuationViewHolder(holder).apply {
                                                    this.nameText = nameText
                                                    this.avatar = avatar
                                                    this.contentLayout = contentLayout
                                                    this.checkBox = checkbox
                                                    this.statusText = statusText
                                                    this.headerLayout = headerLayout
                                                    this.headerText = headerText
                                                    this.counterText = counterText
                                                    this.excludeSwitch = checkSwitch
                                                }
                                                // Click listeners are attached once per holder at
                                                // creation, not per bind. The checkbox and the row
                                                // body get the same listener type with selectors 0
                                                // and 1, and the switch gets the other constructor,
                                                // which takes the holder and the adapter.
                                                checkbox.setOnClickListener(
                                                    UserItemClickListener(this, holder2, 0)
                                                )
                                                contentLayout.setOnClickListener(
                                                    UserItemClickListener(this, holder2, 1)
                                                )
                                                checkSwitch.setOnClickListener(
                                                    UserItemClickListener(holder2, this)
                                                )
                                                holder2
                                            } else {
                                                // The else branches run in reverse lookup order:
                                                // this innermost one reports the status text, and
                                                // the outermost reports the header layout.
                                                throw NullPointerException(
                                                    "Missing required view with ID: ${
                                                        inflate.resources.getResourceName(
                                                            ViewIds.item_evacuation_tv_status
                                                        )
                                                    }"
                                                )
                                            }
                                        } else {
                                            throw NullPointerException(
                                                "Missing required view with ID: ${
                                                    inflate.resources.getResourceName(
                                                        ViewIds.item_evacuation_tv_name
                                                    )
                                                }"
                                            )
                                        }
                                    } else {
                                        throw NullPointerException(
                                            "Missing required view with ID: ${
                                                inflate.resources.getResourceName(
                                                    ViewIds.item_evacuation_tv_header
                                                )
                                            }"
                                        )
                                    }
                                } else {
                                    throw NullPointerException(
                                        "Missing required view with ID: ${
                                            inflate.resources.getResourceName(
                                                ViewIds.item_evacuation_tv_counter
                                            )
                                        }"
                                    )
                                }
                            } else {
                                throw NullPointerException(
                                    "Missing required view with ID: ${
                                        inflate.resources.getResourceName(
                                            ViewIds.item_evacuation_switch_exclude
                                        )
                                    }"
                                )
                            }
                        } else {
                            throw NullPointerException(
                                "Missing required view with ID: ${
                                    inflate.resources.getResourceName(
                                        ViewIds.item_evacuation_ll
                                    )
                                }"
                            )
                        }
                    } else {
                        throw NullPointerException(
                            "Missing required view with ID: ${
                                inflate.resources.getResourceName(
                                    ViewIds.item_evacuation_imv_avatar
                                )
                            }"
                        )
                    }
                } else {
                    throw NullPointerException(
                        "Missing required view with ID: ${
                            inflate.resources.getResourceName(
                                ViewIds.item_evacuation_cb
                            )
                        }"
                    )
                }
            } else {
                throw NullPointerException(
                    "Missing required view with ID: ${
                        inflate.resources.getResourceName(ViewIds.header_evacuation_ll)
                    }"
                )
            }
        }
    }
}
