/*
 * Ignores which button was pressed and passes the index and model captured at construction to the
 * callback.
 */
package app.norrotia.listeners

import android.content.DialogInterface
import au.com.dortelio.domain.model.DayAvailabilityModel

class DayAvailabilityClickListener(private val index: Int, private val model: DayAvailabilityModel, private val callback: (Int, DayAvailabilityModel) -> Unit) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        callback(index, model)
    }
}
