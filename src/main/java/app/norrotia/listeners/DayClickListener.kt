/*
 * Handles clicks on a day row and on its alert icon inside a MultiTypeListAdapter. The icon case
 * shows an alert built from string resources and hands the answer to a DialogClickListener with
 * code 13, the adapter and the holder.
 */
package app.norrotia.listeners

import androidx.recyclerview.widget.b
import android.view.View
import app.di.StringResources
import app.dortelio.helper.AppHelper
import app.postdetail.DialogClickListener
import app.reflection.adapter.MultiTypeListAdapter
import au.com.dortelio.domain.model.DayAvailabilityModel
import au.com.dortelio.ui.norrotia.NorroTiaActivity

// kind 0: the alert icon of a day row, any other kind: the day row itself
class DayClickListener(val host: MultiTypeListAdapter, val holder: DayViewHolder, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> AppHelper.showAlert(
                    host.context as NorroTiaActivity,
                    (host.context as NorroTiaActivity).getString(StringResources.casual_booking_day),
                    (host.context as NorroTiaActivity).getString(StringResources.alert_me_when_available),
                    (host.context as NorroTiaActivity).getString(StringResources.ok),
                    (host.context as NorroTiaActivity).getString(StringResources.cancel),
                    DialogClickListener(13, host, holder),
                    null,
                    true,
            )

            else -> {
                // holder.b() is read at click time and used both as the list index and as the
                // position given to onItemClick; the cast throws if the item at that index is not
                // a DayAvailabilityModel.
                val data = host.items[holder.b()] as DayAvailabilityModel
                // When the adapter has no listener, the row click does nothing.
                host.listener?.onItemClick(data, holder.dayLayout, holder.b())
            }
        }
    }
}
