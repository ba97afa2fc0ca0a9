package picker

import android.view.View

/**
 * Shows a report screen's time row (the time stamp picked for the records it sends), as the report
 * lists do with their time row.
 */
fun View.setTimeStampPicker() {
    visibility = View.VISIBLE
}
