package qip;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.o_2;

import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.RectangleImageView;

/**
 * Fields start null; whoever creates this holder must assign them before binding.
 */
public final class ImageViewHolder extends o_2
{

    public RectangleImageView imageView;
    public ImageView  iconView;
    public CustomClickTextView labelView;

    public ImageViewHolder(View view)
    {
        super(view);
    }
}
