/*
 * Handles row clicks for ProgramDetailAdapter. Mode 0 forwards the item and the clicked view to
 * the adapter's listener. Any other mode toggles the row's checkbox and reports it, but only when
 * the adapter is checkable and the row is not a group header.
 */
package app.programdetails

import androidx.recyclerview.widget.b
import android.view.View

import au.com.dortelio.domain.model.DailyProgramModel

class ProgramDetailClickListener(
    private val adapter: ProgramDetailAdapter,
    private val holder: ProgramViewHolder,
    private val mode: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                val listener = adapter.listener!!
                val item = adapter.items[holder.b()]
                listener.onItemClick(item, v!!, holder.b())
            }
            else -> {
                if (adapter.checkable) {
                    val x = (adapter.items[holder.b()] as DailyProgramModel)
                    // Group header rows cannot be toggled
                    if (!x.highlighted) {
                        val checkBox = holder.checkBox
                        // The checkbox flips before the listener is called, so the listener sees
                        // its new state.
                        checkBox.isChecked = !checkBox.isChecked
                        adapter.listener!!.onItemClick(adapter.items[holder.b()], checkBox, holder.b())
                    }
                }
            }
        }
    }

}
