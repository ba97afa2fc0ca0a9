/*
 * Holds the message view from one inflated room item so that a MessageListAdapter can bind a
 * message into it; the item's root ConstraintLayout becomes the holder's item view.
 */
package app.bridge;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import au.com.dortelio.ui.view.messageview.MessageView;

import app.binding.RoomItemBinding;

public final class MessageViewHolder extends ViewHolder {
    public final MessageView messageView;
    public final MessageListAdapter adapter;

    public MessageViewHolder(MessageListAdapter adapter, RoomItemBinding binding) {
        super((ConstraintLayout) binding.root);
        this.adapter = adapter;
        this.messageView = (MessageView) binding.messageView;
    }
}
