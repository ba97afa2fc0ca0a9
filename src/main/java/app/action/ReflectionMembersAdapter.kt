/*
 * Lists reflection members as avatars, optionally followed by one add-button cell. Both cell kinds
 * use the same binding, and binding shows either the button or the avatar. Clicks from the add
 * cell reach the activity through the ItemClickListener set at construction.
 */
package app.action

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding2.ItemReflectionMemberBinding
import app.ui.ItemClickListener
import app.dortelio.helper.AppHelper
import app.ui.ListAdapter
import au.com.dortelio.domain.model.UserModel
import au.com.dortelio.ui.base.BaseActivity

class ReflectionMembersAdapter(
    private val activity: BaseActivity<*>,
    private val showAdd: Boolean,
    members: List<UserModel>,
) : ListAdapter<UserModel>() {

    private val NORMAL = 1
    private val ADD = 2

    /**
     * Starts empty, with the add cell enabled.
     */
    constructor(activity: BaseActivity<*>) : this(activity, true, mutableListOf())

    init {
        updateItems(members)
        if (showAdd) {
            // With showAdd set, the activity must implement ItemClickListener, or this cast throws
            // ClassCastException.
            listener = activity as ItemClickListener
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, type: Int): RecyclerView.ViewHolder {
        // One holder type serves both view types; binding decides what is visible.
        return ActionViewHolder(
            this,
            ItemReflectionMemberBinding.inflate(LayoutInflater.from(activity), parent, false)
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ActionViewHolder).run {
            val type = getItemViewType(position)
            if (type == NORMAL) {
                button.visibility = View.GONE
                avatar.visibility = View.VISIBLE
                // NORMAL positions are always below items.size, so this index is in range.
                val member = items[position] as UserModel
                // Avatars load by staff id, with "staff" as the kind.
                AppHelper.loadAvatar(activity, avatar, member.staffId, "staff", false)
            } else {
                button.visibility = View.VISIBLE
                avatar.visibility = View.GONE
            }
        }
    }

    // The last position holds the add button when adding is enabled
    override fun getItemViewType(position: Int): Int {
        return if (showAdd && position == items.size) ADD else NORMAL
    }

    override fun getItemCount(): Int {
        // E.g. 3 members with the add cell gives 4 cells, and position 3 is the add cell.
        return if (showAdd) items.size + 1 else items.size
    }
}
