/*
 * Photo row holder that keeps its adapter and five views from a MediaUploader binding, then
 * attaches two click listeners. The photo view gets a ClickHandler built with 24 and the adapter,
 * and the delete icon gets an ItemClickDispatcher. The main image, edit icon and caption get no
 * listener here.
 */
package app.ui.gallery;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.MediaUploader;
import app.board.ItemClickDispatcher;
import app.menu.ClickHandler;
import app.reflection.adapter.MultiTypeListAdapter;
import app.ui.callback.PhotoCallback;

import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.RectangleImageView;

public final class PhotoViewHolder extends RecyclerView.ViewHolder implements PhotoCallback {
    public final MultiTypeListAdapter adapter;
    public final RectangleImageView mainImage;
    public final RectangleImageView photoView;
    public final ImageView deleteIcon;
    public final ImageView editIcon;
    public final CustomClickTextView captionText;

    public PhotoViewHolder(MultiTypeListAdapter adapter, MediaUploader binding) {
        super((ConstraintLayout) binding.root);
        this.adapter = adapter;
        // Binding children map out of order: third to mainImage, first to photoView, second to
        // deleteIcon, fourth to editIcon and fifth to captionText.
        mainImage = (RectangleImageView) binding.thirdChild;
        photoView = (RectangleImageView) binding.firstChild;
        deleteIcon = (ImageView) binding.secondChild;
        editIcon = (ImageView) binding.fourthChild;
        captionText = (CustomClickTextView) binding.fifthChild;
        photoView.setOnClickListener(
            new ClickHandler(24, adapter)
        );
        deleteIcon.setOnClickListener(
            new ItemClickDispatcher(20, this, adapter)
        );

    }
}
