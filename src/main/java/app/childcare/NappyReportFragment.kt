package app.childcare

import android.view.View
import androidx.appcompat.widget.PopupMenu
import app.capture.ActionHandler
import au.com.dortelio.R
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.dortelio.helper.AppHelper
import app.error.ApiError
import app.ui.ItemClickListener
import au.com.dortelio.domain.model.UserModel
import au.com.dortelio.ui.report.nappychanges.NappyViewModel
import au.com.dortelio.ui.report.reports.ReportActivity
import childcare.Hilt_NappyReportFragment
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.Dispatchers
import app.sync.LoadUserList
import au.com.dortelio.domain.model.RoomModel
import kotlinx.coroutines.flow.onEach
import childdetail.MultiViewAdapter

/**
 * Nappy changes report of ReportActivity: the children of the centre (MultiViewAdapter kind 7); a
 * tap on a child opens the change types, and the one picked is recorded at the time picked above
 * the list.
 */
class NappyReportFragment : Hilt_NappyReportFragment(), ItemClickListener {
    val viewModel: NappyViewModel by viewModels()

    var adapter: MultiViewAdapter? = null

    override fun onInitFlows() {
        // NappyChangeObserver: 0 the children, 1 the recording result, 2 a child's changes.
        viewModel.nappyItems.asLiveData().observe(this, NappyChangeObserver(this, 0))
        viewModel.nappyStatus.asLiveData().observe(this, NappyChangeObserver(this, 1))
        viewModel.nappyState.asLiveData().observe(this, NappyChangeObserver(this, 2))
    }

    override fun onInitObservers() {
        // The time row is shown: its text is the change time sent with each recording.
        llNappyTime.visibility = View.VISIBLE
        populateRooms(-1, (requireBaseActivity() as ReportActivity).reportList)
    }

    override fun onLoadingChanged(isLoading: Boolean) {
        refreshLayout.isRefreshing = false
        // Missing prefs are sent as empty strings.
        val centreId = AppHelper.prefs?.getString("pref_centre_id", "") ?: ""
        val userId = AppHelper.prefs?.getString("pref_user_id", "") ?: ""
        val token = AppHelper.prefs?.getString("pref_user_tkn", "") ?: ""
        val vm = viewModel
        // The children of the room picked above the list (position 0: all rooms).
        val pos = roomSpinner.selectedItemPosition
        val roomId = if (pos > 0 && hasRooms()) (getRooms()[pos] as RoomModel).id else "all"
        flow { LoadUserList(vm.nappyRepository, token, centreId, roomId, userId).run(this) }
            .flowOn(Dispatchers.IO)
            .onEach { vm.handleResult(vm.nappyItemsFlow, it) }
            .launchIn(vm.viewModelScope)
    }

    override fun onItemClick(item: Any?, view: View, position: Int) {
        // The change's type is picked from a menu on the row; ActionHandler records it at the
        // time of the time row.
        val popupMenu = PopupMenu(requireContext(), view)
        popupMenu.inflate(R.menu.menu_nappy_changes_full)
        popupMenu.setOnMenuItemClickListener(ActionHandler(position, item as UserModel, this))
        popupMenu.show()
    }

    override fun onBack(forced: Boolean) {
        // Going back reloads the list.
        onLoadingChanged(false)
    }
}
