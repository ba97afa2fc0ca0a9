package refresh

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import au.com.dortelio.ui.staffnews.StaffNewsActivity

/**
 * A list screen's pull-to-refresh; kind names the screen (3: the staff news, whose feed is loaded
 * again).
 */
class StaffNewsCallback(private val kind: Int, private val target: Any) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        val activity = target as StaffNewsActivity
        activity.binding.refreshLayout.isRefreshing = false
        activity.viewModel.loadNews()
    }
}
