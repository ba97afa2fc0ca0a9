/*
 * Bare row holder that takes a ready item view and exposes five mutable view fields, which stay
 * null until a caller assigns them.
 */
package fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import au.com.dortelio.ui.view.CustomClickTextView;

public final class DetailViewHolder extends RecyclerView.ViewHolder {
    public DetailViewHolder(View itemView) {
        super(itemView);
    }

    public CustomClickTextView titleView;
    public CustomClickTextView detailView;
    public CustomClickTextView subtitleView;
    public ImageView icon;
    public View divider;
}
