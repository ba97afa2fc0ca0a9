package app.ui.swipe

import android.widget.Spinner
import app.adapter.SpinnerItemSelectedListener
import app.dortelio.helper.AppHelper
import app.ui.BaseViewModelObserver
import au.com.dortelio.domain.model.RoomModel
import au.com.dortelio.domain.model.SunscreenReportModel
import au.com.dortelio.ui.sunscreendetail.SunscreenDetailActivity

/**
 * Observes the sunscreen detail screen's event streams; kind picks the stream: 0 the reports
 * loaded, 1 an application saved, 2 an application deleted, 3 the rooms loaded.
 */
class SunscreenDetailObserver(
    private val activity: SunscreenDetailActivity,
    private val kind: Int
) : BaseViewModelObserver(activity) {

    @Suppress("UNCHECKED_CAST")
    override fun onSuccess(extra: Any?) {
        super.onSuccess(extra)
        when (kind) {
            0 -> {
                activity.reports = extra as List<SunscreenReportModel>?
                activity.applyFilters()
            }
            // The saved application shows once the reports are loaded again.
            1 -> activity.viewModel.loadSunscreenDetail()
            // The row left the list when the delete was confirmed.
            2 -> {}
            else -> {
                val rooms = extra as List<RoomModel>?
                activity.rooms = rooms
                // Choosing a room filters the reports again (SpinnerItemSelectedListener 14).
                AppHelper.setupRoomSpinner(
                    activity,
                    activity.binding.adView.H0 as Spinner,
                    rooms.orEmpty(),
                    0,
                    SpinnerItemSelectedListener(14, activity)
                )
                activity.applyFilters()
            }
        }
    }
}
