package scroll

import androidx.recyclerview.widget.RecyclerView
import app.home.HomeFragment

/**
 * Loads the timeline's next page when its list is scrolled down to the end, unless a page is
 * already on its way.
 */
class LoadMoreScrollListener(private val fragment: HomeFragment) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (dy > 0 && !recyclerView.canScrollVertically(1) && !fragment.refreshing) {
            fragment.loadPosts(true)
        }
    }
}
