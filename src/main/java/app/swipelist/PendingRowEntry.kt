package app.swipelist

import android.view.View

/**
 * A row waiting to collapse; entries are ordered by list position, highest first.
 */
class PendingRowEntry : Comparable<PendingRowEntry> {
    var position = 0
    var view: View? = null
    /**
     * Example: an entry at 2 compared with one at 5 gives 5 - 2 = 3, so 2 sorts after 5.
     */
    override fun compareTo(other: PendingRowEntry): Int = other.position - position // sort highest first
}
