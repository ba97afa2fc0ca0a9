/*
 * Reacts to spinner selections on NorroTiaActivity, and each kind first clears booking state,
 * including selected days. Kind 0 points the calendar at the chosen child and rebuilds the room
 * spinner. Any other kind reloads availability for the chosen room.
 */
package app.norrotia.listeners

import android.view.View
import android.widget.AdapterView
import android.widget.Spinner
import au.com.dortelio.ui.norrotia.NorroTiaActivity

class AdapterSelectionListener(private val activity: NorroTiaActivity, private val kind: Int) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val activity = activity
        when (kind) {
            0 -> {
                activity.resetBookingState(clearSelectedDays = true)
                // The index comes from the spinner's selectedItemPosition, not the callback's
                // position argument, and must lie within activity.child.
                val child = activity.child[(activity.binding.spinnerLayout.H0 as Spinner).selectedItemPosition]
                activity.binding.calendarView.selectedChildId = child.childId
                activity.setupRoomSpinner(child)
            }
            else -> {
                activity.resetBookingState(clearSelectedDays = true)
                val room = activity.roomAdapter?.getItem(position)
                // A null item or an empty roomId skips the load, leaving the cleared state on
                // screen.
                if (room != null && room.roomId.length > 0) {
                    activity.loadAvailability()
                }
            }
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
        // Adapter view callback - no implementation needed
    }
}
