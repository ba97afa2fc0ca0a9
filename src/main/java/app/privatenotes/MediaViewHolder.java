/*
 * Holds a collage item's thumbnail and badge views taken from the binding. A thumbnail click goes
 * to a ClickDispatcher built with 17, the adapter and this holder.
 */
package app.privatenotes;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import app.adapter.ClickDispatcher;
import app.syvelio.LibraryDetailsAdapter;

import au.com.dortelio.ui.view.RectangleImageView;

import collage.CollageItemBinding;

public final class MediaViewHolder extends ViewHolder {
    public final RectangleImageView thumbnail;
    public final ImageView badge;

    public MediaViewHolder(LibraryDetailsAdapter adapter, CollageItemBinding binding) {
        // binding.root must be a RelativeLayout, or construction fails here.
        super((RelativeLayout) binding.root);
        this.thumbnail = (RectangleImageView) binding.thumbnailView;
        this.badge = (ImageView) binding.badgeView;
        this.thumbnail.setOnClickListener(new ClickDispatcher(17, adapter, this));
    }
}
