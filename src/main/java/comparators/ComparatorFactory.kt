package comparators

import au.com.dortelio.domain.model.BaseModel

/** Comparators by [kind]: 17 orders list groups by their title, ignoring case. */
class ComparatorFactory(@JvmField val kind: Int) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int = when (kind) {
        17 -> (a as BaseModel).groupTitle.compareTo((b as BaseModel).groupTitle, ignoreCase = true)
        else -> 0
    }
}
