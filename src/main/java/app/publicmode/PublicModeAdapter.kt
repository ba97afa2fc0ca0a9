/*
 * Shows either visitors or rooms in a RecyclerView, and the constructor used fixes which. Visitor
 * rows show a name, an optional parent name, a check box and an avatar. Room rows show a display
 * name and a radio button. Both onCreateViewHolder and onBindViewHolder branch on the same fixed
 * viewType field, so the rows created always match the rows bound. Binding a highlighted room
 * records it in selectedItem and selectedPosition. Row clicks go to a ClickDispatcher that
 * receives both the adapter and the holder.
 */
package app.publicmode

import androidx.recyclerview.widget.b
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ClickDispatcher
import app.ui.ItemClickListener
import app.binding2.ItemPublicModeVisitorBinding
import app.binding2.ItemRoomBinding
import app.dortelio.helper.AppHelper
import app.sms.viewholders.RadioTextViewHolder
import app.ui.ListAdapter
import au.com.dortelio.domain.model.RoomModel
import au.com.dortelio.domain.model.UserModel
import au.com.dortelio.ui.base.BaseActivity

class PublicModeAdapter : ListAdapter<Any?> {
    val viewType: Int // 0: visitor list with check boxes, 1: room list with radio buttons
    val context: Context
    /**
     * Changes only in room mode, when a highlighted room is bound; until then it stays
     * NO_POSITION.
     */
    var selectedPosition = RecyclerView.NO_POSITION
    /**
     * Visitor mode starts this as an empty ArrayList, while room mode leaves it null until a
     * highlighted room is bound.
     */
    var selectedItem: Cloneable? = null

    /**
     * Room-mode constructor; it is the only one that stores the click listener.
     */
    constructor(context: Context, listener: ItemClickListener?, items: List<Any?>) : super() {
        this.context = context
        setItems(items)
        this.listener = listener
        viewType = 1
    }

    /**
     * Visitor-mode constructor; the activity also serves as the context that onBindViewHolder
     * later casts back to BaseActivity.
     */
    constructor(activity: BaseActivity<*>, items: List<Any>) : super() {
        context = activity
        setItems(items)
        selectedItem = ArrayList<Any>()
        viewType = 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (viewType) {
            0 -> {
                // Both casts assume visitor mode was given UserModel items; any other item type
                // throws ClassCastException.
                val viewHolder: VisitorItemViewHolder = holder as VisitorItemViewHolder
                val user: UserModel = items[position] as UserModel
                val parent: String = user.parentName
                // An empty parent name uses GONE rather than INVISIBLE, so the row takes up no
                // space for the subtitle.
                if (parent.length > 0) {
                    viewHolder.subtitleText.setVisibility(View.VISIBLE)
                    viewHolder.subtitleText.setText(parent)
                } else {
                    viewHolder.subtitleText.setVisibility(View.GONE)
                }
                viewHolder.titleText.setText(user.name)
                viewHolder.checkBox.setChecked(user.highlighted)
                // This cast holds because only the visitor constructor reaches this branch, and
                // that constructor takes a BaseActivity.
                AppHelper.loadImageWithHolder(
                    context as BaseActivity<*>,
                    viewHolder.avatarView,
                    user.profile, 1
                )
            }

            else -> {
                val baseViewHolder = holder as RadioTextViewHolder
                val room: RoomModel = items[position] as RoomModel
                baseViewHolder.textView.setText(room.getDisplayName(context))
                baseViewHolder.radioButton.setChecked(room.highlighted)
                // Unhighlighted rows never clear the selection, so with two highlighted rooms the
                // one bound last wins. Rows bind as they scroll into view, so that is not always
                // the lower row.
                if (room.highlighted) {
                    selectedItem = room
                    selectedPosition = baseViewHolder.b()
                }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Branches on the adapter's own mode, not on the viewType parameter.
        when (this.viewType) {
            0 -> {
                val binding: ItemPublicModeVisitorBinding =
                    ItemPublicModeVisitorBinding.inflate(
                        LayoutInflater.from(parent.getContext()),
                        parent,
                        false
                    )
                val holder = VisitorItemViewHolder(binding.getRoot())
                holder.titleText = binding.itemTvName
                holder.subtitleText = binding.itemTvParent
                holder.checkBox = binding.itemCb
                holder.avatarView = binding.itemImvAvatar
                // Visitor rows pass the adapter first and the holder second; room rows reverse
                // this order.
                binding.getRoot().setOnClickListener(ClickDispatcher(25, this, holder))
                return holder
            }

            else -> {
                val binding: ItemRoomBinding =
                    ItemRoomBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false)
                val holder = RadioTextViewHolder(binding.getRoot())
                holder.radioButton = binding.itemRoomCb
                holder.textView = binding.itemRoomTv
                binding.getRoot().setOnClickListener(ClickDispatcher(27, holder, this))
                return holder
            }
        }
    }
}
