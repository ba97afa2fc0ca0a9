package app.calvotor

import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import au.com.dortelio.ui.view.CircularImageView
import au.com.dortelio.ui.view.CustomClickTextView
import au.com.dortelio.ui.view.swipelistview.SwipeListView

/**
 * One child of the sleep-check list (ProductListAdapter kind 1): the child's name and avatar, the
 * room header and the nested list of that child's checks; the adapter sets the views.
 */
class CalvoTorViewHolder(view: LinearLayout) : RecyclerView.ViewHolder(view) {
    lateinit var nameView: CustomClickTextView
    lateinit var avatarView: CircularImageView
    lateinit var roomView: CustomClickTextView
    lateinit var recyclerView: SwipeListView
}
