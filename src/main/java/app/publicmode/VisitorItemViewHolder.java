package app.publicmode;

import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import au.com.dortelio.ui.view.CircularImageView;
import au.com.dortelio.ui.view.CustomClickTextView;

/**
 * Row holder with avatar, checkbox, title and subtitle fields; all start null, since the
 * constructor only passes the item view to RecyclerView.
 */
public final class VisitorItemViewHolder extends RecyclerView.ViewHolder {

    public CircularImageView avatarView;

    public CheckBox checkBox;

    public CustomClickTextView titleText;

    public CustomClickTextView subtitleText;

    public VisitorItemViewHolder(View itemView) {
        super(itemView);
    }
}
