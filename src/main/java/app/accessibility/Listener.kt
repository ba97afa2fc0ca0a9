package app.accessibility

/** Told to refresh (SwipeRefreshLayout's listener). */
typealias Listener = androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
