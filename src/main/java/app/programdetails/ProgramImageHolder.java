/*
 * RecyclerView holder for an image row: the binding's root card becomes the item view, and its
 * square image view is kept for binding.
 */
package app.programdetails;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import au.com.dortelio.ui.view.SquareImageView;

import util.ImageItemBinding;

public final class ProgramImageHolder extends RecyclerView.ViewHolder {
    public final SquareImageView imageView;

    public ProgramImageHolder(ImageItemBinding binding) {
        super((CardView) binding.root);
        imageView = (SquareImageView) binding.imageView;
    }
}
