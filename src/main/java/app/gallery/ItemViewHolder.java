/*
 * Row holder for an item with a check box, an icon, an image and two text views. The constructor
 * sets none of these fields, so they stay null until the creator assigns them.
 */
package app.gallery;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.RectangleImageView;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public CheckBox checkBox;
    public ImageView iconView;
    public RectangleImageView imageView;

    public CustomClickTextView subtitleView;
    public CustomClickTextView titleView;

    public ItemViewHolder(View rootView) {
        super(rootView);
    }
}
