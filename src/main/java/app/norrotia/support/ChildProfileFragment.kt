package app.norrotia.support

import androidx.fragment.app.Fragment

/**
 * The page whose checkbox rows DayAvailabilitySelector (kind 0) checks; it keeps whether the row
 * checked last can be selected.
 */
class ChildProfileFragment : Fragment() {
    var canSelect: Boolean = false
}
