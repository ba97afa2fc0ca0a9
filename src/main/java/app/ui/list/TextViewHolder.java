/*
 * List row holder that takes five text views from a MediaUploader binding. Clicks on the whole row
 * go to an ItemClickDispatcher built with 21, the adapter and this holder.
 */
package app.ui.list;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.MediaUploader;
import app.board.ItemClickDispatcher;

import au.com.dortelio.ui.view.CustomClickTextView;

import roster.MultiViewAdapter;

public final class TextViewHolder extends RecyclerView.ViewHolder {
    public final CustomClickTextView titleText;
    public final CustomClickTextView subtitleText;
    public final CustomClickTextView dateText;
    public final CustomClickTextView statusText;
    public final CustomClickTextView actionText;
    public TextViewHolder(MultiViewAdapter adapter, MediaUploader binding) {
        super((ConstraintLayout) binding.root);
        // The child order does not follow the field order: second is the title, fourth the
        // subtitle, first the date, third the status and fifth the action text. Each child must be
        // a CustomClickTextView.
        titleText = (CustomClickTextView) binding.secondChild;
        subtitleText = (CustomClickTextView) binding.fourthChild;
        dateText = (CustomClickTextView) binding.firstChild;
        statusText = (CustomClickTextView) binding.thirdChild;
        actionText = (CustomClickTextView) binding.fifthChild;
        itemView.setOnClickListener(
            new ItemClickDispatcher(
                21,
                adapter,
                this
            )
        );
    }
}
