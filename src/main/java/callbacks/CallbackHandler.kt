package callbacks

import android.Manifest
import android.content.DialogInterface
import calendar.CalendarFragment

/**
 * A dialog button's callback; kind picks what it does with target. Kind 16: the events calendar
 * agreed to add its events to the device calendar, so the calendar permissions are asked for
 * (the events are written once they are granted).
 */
class CallbackHandler(val kind: Int, val target: Any) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (kind) {
            16 -> (target as CalendarFragment).launcher.launch(
                arrayOf(Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR)
            )
        }
    }
}
