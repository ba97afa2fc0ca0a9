package sorting

import au.com.dortelio.domain.model.DiaryModel

/**
 * The order of kind 16 (the only one asked for): a diary entry's parent answers (an excursion's
 * permissions), the latest answer first (dateAdded; entries without a date last).
 */
class SortKeyComparator(private val kind: Int) : Comparator<Any?> {

    override fun compare(a: Any?, b: Any?): Int =
        compareValues((b as DiaryModel).dateAdded, (a as DiaryModel).dateAdded)
}
