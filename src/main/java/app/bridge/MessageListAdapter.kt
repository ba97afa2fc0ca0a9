/*
 * Shows the activity's display messages in a RecyclerView, one item_message_board row per message,
 * each drawn by its MessageView through setMedia with the owning activity. Rows are replaced in
 * bulk through setItems or refreshed one at a time through e, which MessageUpdateHandler calls
 * with a row index.
 */
package app.bridge

import androidx.recyclerview.widget.b
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import au.com.dortelio.domain.model.MessageModel
import au.com.dortelio.ui.messageboard.list.MessageListActivity
import au.com.dortelio.ui.view.messageview.MessageView
import app.diff.ModelDiffCallback
import adapter.BaseListAdapter
import au.com.dortelio.R
import app.binding.RoomItemBinding
class MessageListAdapter(
    val activity: MessageListActivity,
) : BaseListAdapter<MessageModel, MessageViewHolder>(ModelDiffCallback(0)) {
    /**
     * Type 0 marks a message without comments and 1 one with comments; onCreateViewHolder inflates
     * the same layout for either type.
     */
    override fun getItemViewType(position: Int): Int {
        val message = differ.currentList[position]
        return if (message.allComments.isEmpty()) 0 else 1
    }

    override fun setItems(list: ArrayList<MessageModel>?) {
        // Copies the incoming list, so later edits to the caller's list do not change the
        // adapter's list in place; a null list stays null.
        val items = list?.let { ArrayList(it) }
        super.setItems(items)
    }

    /** Refreshes the row at [position]. */
    fun e(position: Int) {
        notifyItemChanged(position)
    }

    override fun onBindViewHolder(holder: MessageViewHolder, position: Int) {
        val message = differ.currentList[position]
        val itemPosition = holder.b()
        val context = holder.adapter.activity
        holder.messageView.setMedia(message, itemPosition, context)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MessageViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.item_message_board, parent, false)
        val messageViewId = R.id.item_message_board
        // If the layout lacks the MessageView, a NullPointerException is thrown naming the
        // resource id.
        val messageView = ViewBindings.findChildViewById(view, messageViewId) as MessageView?
        if (messageView == null) {
            val prefix = "Missing required view with ID: "
            val name = view.resources.getResourceName(messageViewId)
            throw NullPointerException(prefix + name)
        }
        val binding = RoomItemBinding(4, view as ConstraintLayout, messageView)
        return MessageViewHolder(this, binding)
    }
}
