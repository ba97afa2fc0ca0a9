/*
 * Reacts to the attendance screen's filter, day and selection controls, switching on the tab
 * number given at construction. Tabs 0, 1 and 2, tab 7 and any other value make selector0,
 * selector1, selector2, selector3 and selector4 the only selected one, in that order, and reload
 * the fragment. Tapping the filter that is already selected does nothing. Tabs 3 and 4 move the
 * fragment's calendar one day back or forward and refresh the shown date. Tabs 5 and 6 call
 * toggleSelection with true or false.
 */
package app.attendances

import android.view.View
import au.com.dortelio.ui.report.attendances.AttendancesFragment
import au.com.dortelio.databinding.FragmentReportBinding as SideSelectorListBinding
import java.util.Calendar

class AttendanceTabClickListener(
    private val fragment: AttendancesFragment,
    private val tab: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (tab) {
            // All five flags are written on every switch, so exactly one selector stays selected;
            // dropping one assignment would leave two marked.
            0 -> with((fragment.binding!! as SideSelectorListBinding).checkableSource) {
                if (!selector0.isSelected) {
                    selector3.isSelected = false
                    selector4.isSelected = false
                    selector0.isSelected = true
                    selector1.isSelected = false
                    selector2.isSelected = false
                    fragment.reload(true)
                }
            }

            1 -> with((fragment.binding!! as SideSelectorListBinding).checkableSource) {
                if (!selector1.isSelected) {
                    selector3.isSelected = false
                    selector4.isSelected = false
                    selector0.isSelected = false
                    selector1.isSelected = true
                    selector2.isSelected = false
                    fragment.reload(true)
                }
            }

            2 -> with((fragment.binding!! as SideSelectorListBinding).checkableSource) {
                if (!selector2.isSelected) {
                    selector3.isSelected = false
                    selector4.isSelected = false
                    selector0.isSelected = false
                    selector1.isSelected = false
                    selector2.isSelected = true
                    fragment.reload(true)
                }
            }

            // previous day
            3 -> {
                // Calendar.add rolls over month and year, so stepping back from the 1st lands on
                // the last day of the previous month.
                fragment.calendar.add(Calendar.DAY_OF_MONTH, -1)
                fragment.updateDate()
            }

            // next day
            4 -> {
                fragment.calendar.add(Calendar.DAY_OF_MONTH, 1)
                fragment.updateDate()
            }

            5 -> fragment.toggleSelection(true)

            6 -> fragment.toggleSelection(false)

            // From here tab numbers and selector numbers differ: tab 7 drives selector3 and the
            // else branch drives selector4.
            7 -> with((fragment.binding!! as SideSelectorListBinding).checkableSource) {
                if (!selector3.isSelected) {
                    selector3.isSelected = true
                    selector4.isSelected = false
                    selector0.isSelected = false
                    selector1.isSelected = false
                    selector2.isSelected = false
                    fragment.reload(true)
                }
            }

            else -> with((fragment.binding!! as SideSelectorListBinding).checkableSource) {
                if (!selector4.isSelected) {
                    selector3.isSelected = false
                    selector4.isSelected = true
                    selector0.isSelected = false
                    selector1.isSelected = false
                    selector2.isSelected = false
                    fragment.reload(true)
                }
            }
        }
    }
}
