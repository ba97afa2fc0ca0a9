/*
 * Shows a list of ReportModel children, each row with a checkbox, name, room and, when
 * showAttendance is set, sign-in or sign-out details and an avatar. onCreateViewHolder finds the
 * row's views by id and wires a row click. onBindViewHolder fills the row from the model.
 * checkedChildren holds the selection that the bind step reflects and that
 * MibeNoChildClickListener reads on submit.
 */
package app.mibeno

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.di.ColorRes
import app.di.LayoutRes
import app.di.ViewIds
import app.dortelio.helper.AppHelper
import app.cybevik.MultiClickListener
import app.ui.ListAdapter
import au.com.dortelio.domain.model.ReportModel
import au.com.dortelio.ui.base.BaseActivity
import au.com.dortelio.ui.view.CircularImageView
import au.com.dortelio.ui.view.CustomClickTextView
import app.util.DateFormatUtils
import events.ItemClickListener
import java.util.Locale

class MibeNoChildAdapter(
    private val activity: BaseActivity<*>,
    items: List<ReportModel>,
    private val showAttendance: Boolean,
    listener: ItemClickListener?
) : ListAdapter<Any?>() {
    /**
     * Checkbox state is derived from membership here, using ReportModel equality, so a child stays
     * ticked when its row is recycled or rebound.
     */
    val checkedChildren = arrayListOf<ReportModel>()

    init {
        this.setItems(items)
        this.listener = listener
    }

    /**
     * The views are looked up in a fixed order. The first one missing stops the chain, and its id
     * is reported at the end.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(LayoutRes.item_attendance_mode, parent, false)
        // Each lookup records its id first so a missing view can be reported by name
        var id = ViewIds.item_attendance_imv_avatar
        val avatarView = ViewBindings.findChildViewById(view, id) as CircularImageView?
        if (avatarView != null) {
            // The layout root must be a ConstraintLayout, or this cast throws.
            val layout = view as ConstraintLayout
            id = ViewIds.item_attendance_mode_cb
            val checkBox = ViewBindings.findChildViewById(view, id) as CheckBox?
            if (checkBox != null) {
                id = ViewIds.item_attendance_mode_ll_name
                // The name container is only checked for presence. It is not kept on the holder.
                if (ViewBindings.findChildViewById(view, id) as LinearLayout? != null) {
                    id = ViewIds.item_attendance_mode_name
                    val nameView = ViewBindings.findChildViewById(view, id) as CustomClickTextView?
                    if (nameView != null) {
                        id = ViewIds.item_attendance_mode_parent
                        val parentView = ViewBindings.findChildViewById(view, id) as CustomClickTextView?
                        if (parentView != null) {
                            id = ViewIds.item_attendance_mode_room
                            val roomView = ViewBindings.findChildViewById(view, id) as CustomClickTextView?
                            if (roomView != null) {
                                val holder = ItemViewHolder(layout)
                                with(holder) {
                                    title = nameView
                                    subtitle = parentView
                                    container = layout
                                    avatar = avatarView
                                    action = roomView
                                    checkbox = checkBox
                                }
                                // The whole row gets the click listener, not only the checkbox.
                                layout.setOnClickListener(MultiClickListener(5, this, holder))
                                return holder
                            }
                        }
                    }
                }
            }
        }
        // id still holds the id that failed. For example, if the checkbox is absent, the message
        // names item_attendance_mode_cb.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ItemViewHolder).run {
            // items is typed Any?, so every item is assumed to be a ReportModel.
            val model = items[position] as ReportModel
            title.text = model.childName
            checkbox.isChecked = checkedChildren.contains(model)
            // Despite the name, this is the room. An empty room hides the action view.
            val age = model.room
            if (age.isEmpty()) {
                action.visibility = View.GONE
            } else {
                with(action) {
                    visibility = View.VISIBLE
                    text = age
                }
            }
            when {
                showAttendance -> {
                    with(subtitle) {
                        visibility = View.VISIBLE
                        text = when {
                            // A sign-out parent id wins over sign-in: the row gets the disabled
                            // colour and shows "parent name (03:15PM)".
                            model.signOutParentId.isNotEmpty() -> {
                                container.setBackgroundColor(activity.getColor(ColorRes.item_attendance_disabled))
                                String.format(
                                    Locale.US,
                                    "%s (%s)",
                                    model.signOutParent,
                                    model.signOut?.let { DateFormatUtils.format(it, "hh:mma") }
                                )
                            }

                            // A child signed in but not out shows the sign-in parent and time on
                            // two lines over a white background.
                            hasComment(model) -> {
                                container.setBackgroundColor(activity.getColor(ColorRes.white))
                                String.format(
                                    Locale.US,
                                    "%s\n(%s)",
                                    model.signInParent,
                                    model.signIn?.let { DateFormatUtils.format(it, "hh:mma") }
                                )
                            }

                            else -> {
                                // The white background is set again in every non-signed-out case,
                                // because a recycled row may still carry the disabled colour from
                                // an earlier bind.
                                container.setBackgroundColor(activity.getColor(ColorRes.white))
                                ""
                            }
                        }
                    }
                    with(avatar) {
                        visibility = View.VISIBLE
                        // The avatar is loaded by childId from the "children" group.
                        AppHelper.loadAvatar(
                            activity, this, model.childId, "children", false
                        )
                    }
                }

                else -> {
                    // Without attendance, the subtitle and avatar are hidden, so rows show only
                    // the checkbox, name and room.
                    with(subtitle) { visibility = View.GONE }
                    with(avatar) { visibility = View.GONE }
                }
            }
        }
    }

    companion object {
        /**
         * True when signInParentId is non-empty. The bind step uses it to choose the sign-in
         * subtitle.
         */
        fun hasComment(signInOut: ReportModel): Boolean = signInOut.signInParentId.isNotEmpty()
    }
}
