/*
 * Shows UserModel staff rows, each with a name, an avatar loaded by user id and a checkbox. Each
 * row is built by looking up three child views in one inflated layout and wrapping them in a
 * CheckableViewHolder. Binding either mirrors each user's isChecked flag into the checkbox or,
 * when selection is off, hides the box and marks the user checked. selectedUsers reads those flags
 * back and skips hidden users.
 */
package app.torrinia

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import au.com.dortelio.domain.model.UserModel
import au.com.dortelio.ui.view.CircularImageView
import au.com.dortelio.ui.view.CustomClickTextView
import app.di.LayoutRes
import app.di.ViewIds
import app.holder.ItemChildDetailBinding
import app.dortelio.helper.AppHelper
import app.ui.ListAdapter

// Lists staff members, optionally with a checkbox to select each one
class StaffSelectAdapter(
    val context: Context,
    list: List<UserModel>,
    val showSelection: Boolean
) : ListAdapter<Any?>() {

    /**
     * The base adapter holds items as Any?, so every later read casts back to UserModel.
     */
    init {
        this.setItems(list)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(this.context)
        val view = inflater.inflate(LayoutRes.item_reflection_staff, parent, false)
        // missingId is reassigned before each lookup, so when a lookup fails the exception names
        // the view that was absent.
        var missingId = ViewIds.item_cb_reflection_staff_select
        val cbSelect = view.findViewById<CheckBox>(missingId)
        if (cbSelect != null) {
            missingId = ViewIds.item_imv_reflection_staff_avatar
            val ivAvatar = view.findViewById<CircularImageView>(missingId)
            if (ivAvatar != null) {
                missingId = ViewIds.item_tv_reflection_staff_name
                val tvName = view.findViewById<CustomClickTextView>(missingId)
                if (tvName != null) {
                    // The root is cast to LinearLayout, so the layout's top element must be one.
                    val binding = ItemChildDetailBinding(view as LinearLayout, cbSelect, ivAvatar, tvName, 18)
                    return CheckableViewHolder(this, binding)
                }
            }
        }
        throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(missingId)))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vh = holder as CheckableViewHolder
        val item = this.items[position] as UserModel
        vh.nameView.text = item.name
        val checkBox = vh.checkBox
        if (this.showSelection) {
            checkBox.isChecked = item.isChecked
        } else {
            // With selection off, each user that gets bound counts as chosen, so selectedUsers
            // returns the bound users that are not hidden.
            item.isChecked = true
            checkBox.visibility = View.GONE
        }
        AppHelper.loadAvatar(this.context, vh.avatarView, item.id, "staff", false)
    }

    /**
     * Returns an empty list when filteredItems is null. Otherwise it walks the whole items list
     * and keeps users that are checked and not hidden.
     */
    val selectedUsers: List<UserModel>
        get() {
            val result = ArrayList<UserModel>()
            if (this.filteredItems != null) {
                for (item in this.items) {
                    val m = item as UserModel
                    if (m.isHidden || !m.isChecked) continue
                    result.add(m)
                }
            }
            return result
        }
}
