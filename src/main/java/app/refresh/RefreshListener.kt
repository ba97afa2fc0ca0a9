package app.refresh

/** Told to refresh (SwipeRefreshLayout's listener). */
typealias RefreshListener = androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
