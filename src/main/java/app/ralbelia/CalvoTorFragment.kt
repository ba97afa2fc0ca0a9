/*
 * Runs the sleep-check screen. It loads sleep-check users through the view model, filters them by
 * the selected room, and shows them in CalvoTorAdapter. Results come back through the two
 * CalvoTorCallback observers registered in onInitFlows; these store allItems and call applyFilter.
 * Clicking a row saves a sleep record for that user, using the footer time text and the current
 * session values.
 */
package app.ralbelia

import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import au.com.dortelio.domain.model.RoomModel
import au.com.dortelio.domain.model.UserModel
import au.com.dortelio.ui.report.reports.ReportActivity
import au.com.dortelio.ui.report.calvotor.CalvoTorViewModel
import app.dortelio.helper.AppUtils
import app.sync.SleepRecordSaver
import app.holder.FlowCollector
import kotlinx.coroutines.flow.flow
import app.error.ApiError
import app.ui.ItemClickListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn

class CalvoTorFragment : HiltInjectedFragment(), ItemClickListener {

    private val viewModel: CalvoTorViewModel by viewModels()
    lateinit var adapter: app.ralbelia.CalvoTorAdapter
    /**
     * Unfiltered list from the last load. It stays null until the first result, and while it is
     * null applyFilter hands null to the adapter.
     */
    var allItems: List<au.com.dortelio.domain.model.UserModel>? = null

    override fun onBackPressed() {
        applyFilter()
        // Going back reapplies the filter to the current list and also requests a fresh load.
        viewModel.loadSleepChecks()
    }

    override fun onBack(yes: Boolean) = applyFilter()

    override fun onInitFlows() {
        viewModel.calvoTor.asLiveData().observe(
            this,
            app.ralbelia.CalvoTorCallback(this, 0)
        )
        viewModel.calvoTorStatusFlow.asLiveData().observe(
            this,
            app.ralbelia.CalvoTorCallback(this, 1)
        )
    }

    override fun onInitObservers() {
        getRefreshLayout().setEnabled(true)
        // applyFilter reads adapter, so a call that runs before this assignment throws
        // UninitializedPropertyAccessException.
        adapter = app.ralbelia.CalvoTorAdapter(requireBaseActivity(), this, getTimeText())
        getRecyclerView().setAdapter(adapter)
        getFooter().setVisibility(View.VISIBLE)
        getRefreshLayout().setOnRefreshListener(this)
        populateRooms(-1, (requireBaseActivity() as ReportActivity).reportList)
        viewModel.loadSleepChecks()
    }

    override fun onLoadingChanged(isLoading: Boolean) = applyFilter()

    override fun onItemClick(item: Any?, view: View, bind: Int) {
        if (item == null) return
        val user = item as UserModel
        // The footer's time text is recorded as the time for the entry.
        val timeRecorded = getTimeText().getText().toString()
        val centreId = AppUtils.getCentreId()
        val userId = AppUtils.getUserId()
        val token = AppUtils.getUserToken()
        val centreName = AppUtils.getCentreName()
        val username = AppUtils.getUsername()
        val repo = viewModel.calvoTorSource

        // The save runs upstream on Dispatchers.IO, its ApiError values are handled by
        // CalvoTorFlowSuspend, and collection is launched in viewModelScope instead of the
        // fragment's scope.
        FlowCollector(
            flow<ApiError> {
                SleepRecordSaver(repo, centreId, userId, token, centreName, username, user, timeRecorded).save(this)
            }.flowOn(Dispatchers.IO),
            CalvoTorFlowSuspend(viewModel)
        ).launchIn(viewModel.viewModelScope)
    }

    fun applyFilter() {
        val pos = roomSpinner.selectedItemPosition
        // Spinner position 0, or no rooms, means every room. Otherwise the room at that position
        // supplies the ID, e.g. position 2 keeps only users whose roomId equals getRooms()[2].id.
        val roomId = if (pos > 0 && hasRooms()) (getRooms()[pos] as RoomModel).id else "all"
        val filtered = allItems?.let { list ->
            val roomFiltered = if (roomId == "all") list else list.filter { it.roomId == roomId }
            // distinctBy keeps the first entry for each user ID, so a user listed twice appears
            // once.
            roomFiltered.distinctBy { it.id }
        }
        adapter.setItems(filtered)
        adapter.notifyDataSetChanged()
    }
}
