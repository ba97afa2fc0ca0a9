/*
 * Handles successful view-model results for LanreZaActivity, and the mode decides how the data is
 * read: as a room list, a DailyChildResult or a Boolean. Rooms fill the header spinner, a daily
 * result replaces the report list adapter, and a true result reloads bottles.
 */
package app.lanreza

import android.widget.Spinner
import app.adapter.SpinnerItemSelectedListener
import app.binding2.ReportDetailsBinding
import app.di.StringResources as StringRes
import app.dortelio.helper.AppHelper
import app.report.nappy.DailyChildResult
import app.ui.BaseViewModelObserver
import au.com.dortelio.domain.model.RoomModel
import au.com.dortelio.ui.bottlesdetail.LanreZaActivity

class LanreZaObserver(
    private val activity: LanreZaActivity,
    private val mode: Int,
) : BaseViewModelObserver(activity) {
    override fun onSuccess(data: Any?) {
        when (mode) {
            0 -> {
                val rooms = data as List<RoomModel>?

                if (rooms == null) {
                    activity.dismissProgress()
                    activity.finish()
                } else {
                    activity.rooms = rooms
                    // The spinner reads activity.rooms, so the assignment above must happen first.
                    AppHelper.setupRoomSpinner(
                        activity,
                        (activity.binding as ReportDetailsBinding).headerBinding.fourthInput as Spinner,
                        activity.rooms,
                        -1,
                        SpinnerItemSelectedListener(10, activity),
                    )
                }
            }

            1 -> {
                val dailyEvents = data as DailyChildResult?
                super.onSuccess(dailyEvents)

                if (dailyEvents != null) {
                    // A null child list gives an adapter over an empty list, so the list view is
                    // still replaced.
                    activity.reportsAdapter = ReportAdapter(activity, (dailyEvents.child ?: ArrayList<Any>()) as ArrayList<Any>)
                    (activity.binding as ReportDetailsBinding).recyclerView.adapter =
                        activity.reportsAdapter
                }
            }

            else -> {
                val result = data as Boolean?
                super.onSuccess(result)
                // Null counts as false, so both null and false show the retry toast and only true
                // reloads bottles.
                val boolean = result?.equals(true) ?: false
                if (boolean) {
                    activity.loadBottles()
                } else activity.showToast(
                    activity.getString(StringRes.error_try_again),
                )
            }
        }
    }
}
