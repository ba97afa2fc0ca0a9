/*
 * Row holder for a swipeable list item with an avatar, two icons and two text views. The
 * constructor only passes on the root view, so every field stays null until its creator assigns
 * it.
 */
package app.telrifen;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import au.com.dortelio.ui.view.CircularImageView;
import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.swipelistview.SwipeListView;

public final class ListViewHolder extends RecyclerView.ViewHolder {
    public CustomClickTextView subtitleView;
    public CustomClickTextView titleView;

    public CircularImageView avatarView;
    public ImageView leftIcon;
    public ImageView rightIcon;
    public SwipeListView swipeView;

    public ListViewHolder(View rootView) {
        super(rootView);
    }
}
