/*
 * Row holder grouping an avatar, two text views and a nested SwipeListView.
 */
package app.ui.swipe;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import au.com.dortelio.ui.view.CircularImageView;
import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.swipelistview.SwipeListView;

public final class SwipeItemViewHolder extends RecyclerView.ViewHolder {
    public CircularImageView avatarImage;
    public CustomClickTextView nameText;
    public CustomClickTextView detailText;
    public SwipeListView swipeList;

    /**
     * Only the item view is stored; the four public fields stay null until the creating code
     * assigns them.
     */
    public SwipeItemViewHolder(View view) {
        super(view);
    }
}
