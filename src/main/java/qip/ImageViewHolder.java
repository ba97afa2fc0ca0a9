/*
 * Row holder that keeps only the item view. Its image, icon and label fields are not final and
 * stay null until whoever creates the holder assigns them.
 */
package qip;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.RectangleImageView;

public final class ImageViewHolder extends ViewHolder
{

    public RectangleImageView imageView;
    public ImageView  iconView;
    public CustomClickTextView labelView;

    public ImageViewHolder(View view)
    {
        super(view);
    }
}
