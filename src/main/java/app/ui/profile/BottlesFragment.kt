/*
 * Lists the flagged-for-recording ReportModel rows for a chosen room in a swipe-to-refresh list
 * and sends the flagged rows with a typed time. onLoadingChanged asks getDailyInfo for the
 * selected room, and onTitleChanged submits the flagged rows. Both pass each emitted result to the
 * view model's handleResult. Each of the two observed flows goes to a BottlesObserver whose type
 * number decides how the value is applied to the fragment.
 */
package app.ui.profile

import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import au.com.dortelio.domain.model.ReportModel
import au.com.dortelio.domain.model.RoomModel
import au.com.dortelio.ui.report.bottles.BottlesViewModel
import au.com.dortelio.ui.report.reports.ReportActivity
import app.dortelio.helper.AppHelper
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.ui.ItemClickListener
import app.report.daily.getDailyInfo

class BottlesFragment : HiltInjectedFragment(), ItemClickListener {
    private val viewModel: BottlesViewModel by viewModels()

    var adapter: ReportAdapter? = null

    override fun onInitFlows() {
        // The numbers 0 and 1 must match BottlesObserver's branches: 0 rebuilds the adapter from
        // loaded data, and 1 handles the outcome of a submission.
        viewModel.bottles.asLiveData().observe(this, BottlesObserver(this, 0))
        viewModel.refresh.asLiveData().observe(this, BottlesObserver(this, 1))
    }

    override fun onInitObservers() {
        swipeRefresh().setOnRefreshListener(this)
        filterSpinner().visibility = View.VISIBLE
        populateRooms(-1, (requireBaseActivity() as ReportActivity).reportList)
    }

    override fun onTitleChanged(title: String?) {
        // The adapter exists only after BottlesObserver type 0 has delivered data, so before that,
        // or with no flagged rows, nothing is sent.
        if (adapter?.getCheckedItems()?.isNotEmpty() == true) {
            val vm = viewModel
            // The cast holds because getCheckedItems builds and returns an ArrayList.
            val list = adapter!!.getCheckedItems() as ArrayList<ReportModel>
            // Whitespace-only input is trimmed to an empty string before it is sent as the bottle
            // time.
            val bottleTime = nappyText().text.toString().trim()
            // A missing prefs object and a missing key both give an empty id rather than null.
            val userId = AppHelper.prefs?.getString("pref_user_id", "") ?: ""
            vm.bottlesRepository.observeShiftAssignments(userId, bottleTime, list)
                .onEach { vm.handleResult(vm.refreshState, it) }
                .launchIn(vm.viewModelScope)
        }
    }

    override fun onLoadingChanged(isLoading: Boolean) {
        swipeRefresh().isRefreshing = false

        // Position 0 stands for all rooms, so position 2 with rooms present sends rooms[2].roomId,
        // while any position sends "all" when hasRooms() is false.
        val roomId = roomSpinner().selectedItemPosition.let {
            if (it == 0 || !hasRooms()) "all"
            else (rooms[it] as RoomModel).roomId
        }

        val vm = viewModel
        val centreId = AppHelper.prefs?.getString("pref_centre_id", "") ?: ""
        val userId = AppHelper.prefs?.getString("pref_user_id", "") ?: ""
        val token = AppHelper.prefs?.getString("pref_user_tkn", "") ?: ""
        // Collection runs in viewModelScope, so it is tied to the view model's lifetime rather
        // than this fragment's view.
        vm.bottlesSource.getDailyInfo(centreId, userId, token, roomId, false)
            .onEach { vm.handleResult(vm.bottlesFlow, it) }
            .launchIn(vm.viewModelScope)
    }

    override fun onItemClick(
        any: Any?,
        view: View,
        id: Int
    ) = Unit

    override fun onBack(pop: Boolean) {
        // Coming back reloads the list for the room currently selected.
        onLoadingChanged(false)
    }
}
