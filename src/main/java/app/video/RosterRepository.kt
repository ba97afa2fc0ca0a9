package app.video

/** A source of roster data that refreshes on request. */
class RosterRepository(private val onRefresh: () -> Unit) {
    fun refresh() {
        onRefresh()
    }
}
