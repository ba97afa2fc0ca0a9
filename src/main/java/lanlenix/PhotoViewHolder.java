/*
 * Row holder for photo cards built from a HeaderRowBinding. It turns on height-ratio sizing for
 * the photo and attaches adapter-bound handlers to the thumbnail and delete icons.
 */
package lanlenix;

import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.OutcomeAdapter;
import app.board.ItemClickDispatcher;
import app.menu.ClickHandler;

import au.com.dortelio.ui.view.ScalingImageView;

import rows.HeaderRowBinding;

public final class PhotoViewHolder extends RecyclerView.ViewHolder {

    public final ImageView deleteIcon;
    public final ImageView thumbnail;
    public final ScalingImageView photo;

    public PhotoViewHolder(OutcomeAdapter listAdapter, HeaderRowBinding binding) {
        super((CardView) binding.root);
        this.thumbnail = (ImageView) binding.thumbnail;
        this.photo = (ScalingImageView) binding.photo;
        this.deleteIcon = (ImageView) binding.deleteIcon;

        photo.setUseHeightRatio(true);
        // The thumbnail handler gets only the adapter, while the delete handler below also
        // receives this holder.
        thumbnail.setOnClickListener(new ClickHandler(19, listAdapter));
        deleteIcon.setOnClickListener(new ItemClickDispatcher(18, listAdapter, this));
    }
}
