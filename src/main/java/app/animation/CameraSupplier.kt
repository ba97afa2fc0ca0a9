package app.animation

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/**
 * A screen's refresh listener ([onRefresh], also read as [onRefreshed] and [onAction]); the
 * merged media role converts a time to an index ([convertTime]). Implementers give the form their
 * role uses.
 */
interface CameraSupplier : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        onRefreshed()
    }

    fun onRefreshed() {
        onAction()
    }

    fun onAction() {
    }

    fun convertTime(startTime: Long): Long = throw UnsupportedOperationException("No time conversion in this role")
}
