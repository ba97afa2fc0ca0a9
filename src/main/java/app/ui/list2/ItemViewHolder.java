/*
 * Wraps one row: the constructor passes the binding's root to the holder base class, keeps three
 * text views from the binding and attaches a click listener to the row.
 */
package app.ui.list2;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import au.com.dortelio.ui.view.CustomTextView;

import app.holder.AddNoteDialogBinding;
import app.cybevik.MultiClickListener;
import roster.MultiViewAdapter;

public final class ItemViewHolder extends RecyclerView.ViewHolder {

	public final CustomTextView titleView;
	public final CustomTextView subtitleView;
	public final CustomTextView timeView;

	public ItemViewHolder(MultiViewAdapter adapter, AddNoteDialogBinding binding) {
		super((LinearLayout) binding.rootLayout);
		titleView = (CustomTextView) binding.titleView;
		subtitleView = (CustomTextView) binding.subtitleView;
		timeView = (CustomTextView) binding.timeView;
		// itemView is the root passed to super above, so it is set by now.
		itemView.setOnClickListener(new MultiClickListener(3, adapter, this));
	}

	/** The row's content text (the subtitle view). */
	public CustomTextView getContentView() {
		return subtitleView;
	}
}
