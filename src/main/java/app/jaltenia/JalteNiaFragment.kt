/*
 * Shows per-child report rows for a room and sends a temperature entry when a row is clicked,
 * working through JalteNiaViewModel. onInitFlows routes the list state to a ReportObserver in mode
 * 0, which rebuilds the row adapter. It routes the submit result to one in mode 1, which shows a
 * confirmation. Pull-to-refresh and row clicks both end in view-model calls whose results come
 * back through those observers.
 */
package app.jaltenia

import android.text.format.DateFormat
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import au.com.dortelio.databinding.FragmentReportBinding as SideSelectorListBinding
import app.ui.ItemClickListener
import au.com.dortelio.domain.model.ReportModel
import au.com.dortelio.domain.model.RoomModel
import au.com.dortelio.ui.report.reports.ReportActivity
import au.com.dortelio.ui.report.jaltenia.JalteNiaViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.util.Date

@AndroidEntryPoint
class JalteNiaFragment :
    HiltBaseDialogFragment(),
    ItemClickListener {
    private val viewModel: JalteNiaViewModel by viewModels()

    override fun hideKeyboard() {

    }

    override fun onInitFlows() {
        viewModel.temperatureStateReadOnly.asLiveData().observe(
            this,
            ReportObserver(
                this,
                0
            )
        )
        viewModel.eventsReadOnly.asLiveData().observe(
            this,
            ReportObserver(
                this,
                1
            )
        )
    }

    override fun onInitObservers() {
        getNappyTimeLayout().visibility = View.VISIBLE
        // The host activity must be a ReportActivity; its reportList fills the room spinner.
        super.populateRooms(-1, (activity as ReportActivity).reportList)
        getRefreshLayout().setOnRefreshListener {
            onLoadingChanged(
                true
            )
        }
    }

    override fun onLoadingChanged(boolean: Boolean) {
        var i = roomSpinner.selectedItemPosition
        getRefreshLayout().isRefreshing = false
        // Spinner position 0, or no rooms at all, sends "-" as the room. Otherwise the room at the
        // same index is used, so position 2 sends getRooms().get(2).id. The date sent is today as
        // yyyy-MM-dd.
        val selection = if (i == 0 || !hasRooms()) "-"
        else {
            (getRooms().get(i) as RoomModel).id
        }

        viewModel.observeHomePopups(
            DateFormat.format("yyyy-MM-dd", Date()).toString(),
            selection, false
        )
    }

    override fun onItemClick(data: Any?, view: View, position: Int) {
        var value = data as ReportModel
        // data must be a ReportModel and binding a FragmentReportBinding. The titleText text is
        // passed as the time.
        val className = (binding!! as SideSelectorListBinding).titleText.text.toString()
        viewModel
            .submitTemperature(
                id = value.childId,
                comments = value.comments,
                childName = value.childName,
                roomId = value.roomId,
                time = className
            )
    }
}
