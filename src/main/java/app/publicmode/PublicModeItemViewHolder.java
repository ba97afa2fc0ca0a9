/*
 * Row holder with a link text and a thumbnail field; both start null, since the constructor only
 * passes the item view to RecyclerView.
 */
package app.publicmode;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import au.com.dortelio.ui.view.CustomClickTextView;

public final class PublicModeItemViewHolder extends RecyclerView.ViewHolder {

    public CustomClickTextView linkText;

    public ImageView thumbnail;

    public PublicModeItemViewHolder(View itemView) {
        super(itemView);
    }
}
