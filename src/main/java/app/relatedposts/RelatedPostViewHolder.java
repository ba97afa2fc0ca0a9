package app.relatedposts;

import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import app.board.ItemClickDispatcher;
import app.reflection.adapter.MultiTypeListAdapter;
import au.com.dortelio.ui.view.CustomClickTextView;
import collage.CollageItemBinding;

/**
 * One related post row (item_related_post, the CollageItemBinding of kind 27): its check box and
 * text. A tap on the row toggles the post (ItemClickDispatcher kind 14).
 */
public final class RelatedPostViewHolder extends ViewHolder {
    public final CheckBox cbCheck;
    public final CustomClickTextView tvPost;

    public RelatedPostViewHolder(MultiTypeListAdapter adapter, CollageItemBinding binding) {
        super((RelativeLayout) binding.root);
        cbCheck = (CheckBox) binding.checkBox;
        tvPost = (CustomClickTextView) binding.nameText;
        itemView.setOnClickListener(new ItemClickDispatcher(14, adapter, this));
    }
}
