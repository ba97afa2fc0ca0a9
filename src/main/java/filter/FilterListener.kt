package filter

/** Told the filter text to apply. */
interface FilterListener {
    fun setFilter(filter: String) {
    }
}
