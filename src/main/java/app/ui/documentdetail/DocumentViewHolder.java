/*
 * Row holder for a document entry with a caption and two image views; the constructor only passes
 * on the root view, so callers must set the fields.
 */
package app.ui.documentdetail;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.SquareImageView;

public final class DocumentViewHolder extends RecyclerView.ViewHolder {
    public CustomClickTextView captionView;
    public ImageView imageView;
    public SquareImageView squareImage;

    public DocumentViewHolder(View rootView) {
        super(rootView);
    }
}
