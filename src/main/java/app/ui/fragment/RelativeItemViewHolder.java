/*
 * Row holder that takes a title text, an action button and a detail text from an
 * ItemChildDetailBinding, and sends clicks on the whole row to an ItemClickDispatcher. The three
 * getters expose those fields.
 */
package app.ui.fragment;

import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.board.ItemClickDispatcher;
import app.holder.ItemChildDetailBinding;

import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.CustomImageButton;

import roster.MultiViewAdapter;

public final class RelativeItemViewHolder extends RecyclerView.ViewHolder {
    public final CustomClickTextView titleText;
    public final CustomImageButton actionButton;
    public final CustomClickTextView detailText;

    /** The notification text (the title view). */
    public CustomClickTextView getMessageView() {
        return titleText;
    }

    /** The like / comment icon (the action button). */
    public CustomImageButton getIconView() {
        return actionButton;
    }

    /** The time text (the detail view). */
    public CustomClickTextView getTimeView() {
        return detailText;
    }

    public RelativeItemViewHolder(
        MultiViewAdapter adapter,
        ItemChildDetailBinding binding
    ) {
        // Each cast assumes the binding's views have exactly these types; a binding with other
        // view types fails here with a ClassCastException.
        super((RelativeLayout) binding.root);
        titleText = (CustomClickTextView) binding.titleView;
        actionButton = (CustomImageButton) binding.actionButton;
        detailText = (CustomClickTextView) binding.detailView;
        // The dispatcher receives 22, the adapter and this holder. Only the row itself gets a
        // listener here, not the button or the texts.
        itemView.setOnClickListener(
            new ItemClickDispatcher(
                22,
                adapter,
                this
            )
        );
    }
}
