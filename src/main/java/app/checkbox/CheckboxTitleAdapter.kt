package app.checkbox

/**
 * Rows of a checkbox list, some of them section headers; DayAvailabilitySelector (kind 0) asks
 * whether the row at an index can be selected.
 */
class CheckboxTitleAdapter(private val items: List<Item>) {

    /** One row: its title, whether it heads a section, and whether it may be checked. */
    class Item(val title: String, val isHeader: Boolean, val isSelectable: Boolean)

    fun isHeader(index: Int): Boolean = items[index].isHeader

    fun itemAt(index: Int): Item = items[index]
}
