/*
 * Binds a list of users to RecyclerView rows, where each entry is either a room header row or a
 * user row with avatar, name and checkbox, and selection lives in each model's highlighted flag.
 * updateList dedupes the users, stores them through the ListAdapter base and then points people at
 * its filteredItems, which is the list that counting and binding read. Each created row gets two
 * PeopleClickListener instances, mode 0 on the user part and mode 1 on the header part, and those
 * listeners change highlighted and ask for rebinds. getSelectedUsers reads the base items list
 * rather than people.
 */
package privitix

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.Filter
import android.widget.Filterable
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.di.DrawableRes
import app.di.LayoutRes
import app.di.ViewIds
import au.com.dortelio.domain.model.UserModel
import app.dortelio.helper.AppHelper
import app.dortelio.helper.AppUtils
import app.ui.ListAdapter
import au.com.dortelio.ui.base.BaseActivity
import au.com.dortelio.ui.view.CircularImageView
import au.com.dortelio.ui.view.CustomClickTextView
import au.com.dortelio.ui.view.CustomTextView
import java.util.Calendar
import java.util.Date
import filter.UserFilter

class PeopleAdapter(
    private val activity: BaseActivity<*>,
    val multiSelect: Boolean
) : ListAdapter<UserModel>(), Filterable {

    /**
     * Null means no rows: getItemCount returns 0, so onBindViewHolder, which dereferences this
     * with !!, is not reached while it is null.
     */
    var people: List<UserModel>? = null

    override fun getItemCount(): Int = people?.size ?: 0

    /**
     * Returns a new UserFilter bound to this adapter on every call.
     */
    override fun getFilter(): Filter = UserFilter(this)

    init {
        val calendar = Calendar.getInstance()
        calendar.time = Date()
        calendar.get(Calendar.DAY_OF_WEEK)
    }

    /**
     * Every view's visibility is set in both branches because holders are recycled between header
     * and user rows; leaving one out would carry the previous row's state over.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as PeopleViewHolder
        val user = people!![position]
        val isHeader = user.isHeader
        val headerTextView = holder.headerView
        val imageView = holder.avatarView
        val nameTextView = holder.nameView
        val checkBox = holder.checkBox
        val headerCheckBox = holder.headerCheckBox
        if (isHeader) {
            nameTextView.visibility = View.GONE
            checkBox.visibility = View.GONE
            imageView.visibility = View.GONE
            headerTextView.visibility = View.VISIBLE
            headerTextView.text = user.roomName
            // The header checkbox shows only when multiSelect is false; otherwise it is made
            // INVISIBLE rather than GONE, so it still takes up its space in the header layout.
            if (!multiSelect) {
                headerCheckBox.visibility = View.VISIBLE
                headerCheckBox.isChecked = user.highlighted
            } else {
                headerCheckBox.visibility = View.INVISIBLE
            }
        } else {
            headerCheckBox.visibility = View.GONE
            headerTextView.visibility = View.GONE
            nameTextView.visibility = View.VISIBLE
            checkBox.visibility = View.VISIBLE
            imageView.visibility = View.VISIBLE
            // Strike-through marks users who are not attending; the flag is also cleared
            // explicitly for attending users, since a recycled view may still carry it.
            if (user.isAttending) {
                nameTextView.paintFlags =
                    nameTextView.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
            } else {
                nameTextView.paintFlags = nameTextView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            }
            // Defaults to false, and so to the shortened name, when prefs is null or the
            // preference is unset.
            val shouldDisplay = AppHelper.prefs?.getBoolean(
                "PREF_CONFIG_SHOW_FULL_NAME_ON_TAG", false
            ) ?: false
            var fullName = user.name
            if (!shouldDisplay) {
                // Shorten to the first name plus the initial of the second word
                fullName = fullName.trim { it <= ' ' }.split(" ").toTypedArray().let {
                    // Example: "Anna Maria Lee" becomes "Anna M" and "Anna" stays "Anna", while
                    // "Anna  Lee" with two spaces splits into Anna, an empty word and Lee, so the
                    // empty second word leaves just "Anna".
                    if (it.size > 1 && it[1].isNotEmpty()) {
                        "${it[0]} ${it[1][0]}"
                    } else it[0]
                }
            }
            nameTextView.text = fullName
            // Clearing the drawables in the else branch is needed for the same recycling reason as
            // the strike-through.
            if (user.isNoPost) {
                nameTextView.setCompoundDrawablesWithIntrinsicBounds(
                    0, 0,
                    DrawableRes.ic_no_tag, 0
                )
            } else {
                nameTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            }
            AppHelper.loadAvatar(activity, imageView, user.userId, "children", false)
            checkBox.isChecked = user.highlighted
        }
    }

    /**
     * Looks up the seven child views one at a time, updating viewId before each lookup; the first
     * one that is missing stops the chain, and the code after the nested ifs throws with that id's
     * resource name.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        i: Int
    ): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(this.activity).inflate(
            LayoutRes.item_people,
            parent, false
        )
        // Id of the view currently being looked up, reported if it is missing
        var viewId = ViewIds.item_people_cb
        val checkBox = ViewBindings.findChildViewById(view, viewId) as CheckBox?
        if (checkBox != null) {
            viewId = ViewIds.item_people_cb_header
            val headerCheckBox = ViewBindings.findChildViewById(view, viewId) as CheckBox?
            if (headerCheckBox != null) {
                viewId = ViewIds.item_people_imv_avatar
                val avatarView = ViewBindings.findChildViewById(view, viewId) as CircularImageView?
                if (avatarView != null) {
                    viewId = ViewIds.item_people_ll
                    val itemLayout = ViewBindings.findChildViewById(view, viewId) as RelativeLayout?
                    if (itemLayout != null) {
                        viewId = ViewIds.item_people_rl_header
                        val headerLayout = ViewBindings.findChildViewById(view, viewId) as RelativeLayout?
                        if (headerLayout != null) {
                            viewId = ViewIds.item_people_tv_header
                            val headerView = ViewBindings.findChildViewById(view, viewId) as CustomTextView?
                            if (headerView != null) {
                                viewId = ViewIds.item_people_tv_name
                                val nameView = ViewBindings.findChildViewById(view, viewId) as CustomClickTextView?
                                if (nameView != null) {
                                    // The root view itself must be a RelativeLayout, otherwise
                                    // this cast throws a ClassCastException.
                                    val layout = view as RelativeLayout
                                    val holder = PeopleViewHolder(layout)
                                    holder.nameView = nameView
                                    holder.avatarView = avatarView
                                    holder.checkBox = checkBox
                                    holder.headerView = headerView
                                    holder.headerCheckBox = headerCheckBox
                                    // Mode 0 handles taps on the user part of the row and mode 1
                                    // taps on the header part; both listeners share this holder so
                                    // they can read its current adapter position.
                                    itemLayout.setOnClickListener(
                                        PeopleClickListener(
                                            this,
                                            holder,
                                            0
                                        )
                                    )
                                    headerLayout.setOnClickListener(
                                        PeopleClickListener(
                                            this,
                                            holder,
                                            1
                                        )
                                    )
                                    return holder
                                }
                            }
                        }
                    }
                }
            }
        }

        val message = "Missing required view with ID: " + view.resources.getResourceName(viewId)
        throw NullPointerException(message)
    }

    /**
     * Returns a new list of highlighted, non-header users taken from items; while filteredItems is
     * null the list is empty even if items holds selections.
     */
    fun getSelectedUsers(): List<UserModel> {
        val committedUsers = ArrayList<UserModel>()
        if (filteredItems != null) {
            for (user in items) {
                if (!user.isHeader && user.highlighted)
                    committedUsers.add(user)
            }
        }
        return committedUsers
    }

    fun updateList(users: List<UserModel>?) {
        // users must be a java.util.ArrayList at runtime (null throws too), or this cast throws.
        this.setItems(AppUtils.dedupeUsers(users as ArrayList<UserModel>))
        // people follows filteredItems as set by setItems, so rows are bound from that list after
        // every update.
        this.people = this.filteredItems
        // Rebinds every row, since the new list may differ in length and order from the old one.
        this.notifyDataSetChanged()
    }

}
