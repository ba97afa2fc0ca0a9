/*
 * Holds the roster screen's loading, error, message and week-result states and fills them from
 * repository flows. Each request method starts collecting one repository flow in viewModelScope
 * and writes every emission into its own state: the sync goes into loading, the users into
 * refresh, and the week into empty through handleResult. Collection ends when the view model is
 * cleared. The companion's filterRosters builds a filtered copy of a week's days for one user or
 * one room.
 */
package au.com.dortelio.ui.roster

import app.sync.fetchWeek
import app.sync.fetchRosterSync
import app.sync.getCentreData
import androidx.lifecycle.viewModelScope
import au.com.dortelio.domain.model.BaseModel
import au.com.dortelio.domain.model.HomePopupModel
import au.com.dortelio.domain.model.RosterModel
import au.com.dortelio.domain.model.UserModel
import app.ui.BaseViewModel
import app.model.RequestOptions
import dagger.hilt.android.lifecycle.HiltViewModel
import app.dortelio.helper.AppHelper
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import state.ResultState
import app.sync.AttendanceRepository
import app.sync.ReportRepository3
import app.sync.RosterRepository
import app.sync.TimeSheetRepository

@HiltViewModel
class RosterViewModel @Inject constructor(
    private val repository: ReportRepository3,
    private val rosterApi: RosterRepository,
    private val centreApi: RosterRepository,
    val userStore: AttendanceRepository,
    private val rosterMapper: TimeSheetRepository

) : BaseViewModel() {

    /**
     * The StateFlows start as loading, so a new collector sees a loading state until the request
     * emits. The public vals expose the mutable flows themselves, so observers could also write to
     * them.
     */
    private val _loading = MutableStateFlow(ResultState(isLoading = true))
    val loading = _loading
    private val _refresh = MutableStateFlow(ResultState(isLoading = true))
    val refresh = _refresh
    /**
     * These SharedFlows have no replay: a value emitted while nothing collects is lost, and a late
     * collector gets only later values.
     */
    private val _loadingState = MutableSharedFlow<Boolean>()
    val loadingState = _loadingState
    private val _errors = MutableSharedFlow<Throwable>()
    val errors = _errors
    private val _empty = MutableStateFlow(ResultState(isLoading = true))
    val empty = _empty
    private val _messages = MutableSharedFlow<String>()
    val messages = _messages
    private val _navigation = MutableSharedFlow<Unit>()
    val navigation = _navigation

    /**
     * The states the roster's helpers report to: users (refresh), the week (empty), and the
     * shift-status messages, bid events, hours total and filtered days.
     */
    val refreshState get() = _refresh
    /**
     * These are second names for the same refresh and empty flows, not separate states.
     */
    val emptyState get() = _empty
    val messageEvents = MutableSharedFlow<RequestOptions>()
    val navigationEvents = MutableSharedFlow<RequestOptions>()
    val errorEvents = MutableSharedFlow<RequestOptions>()
    val dataEvents = MutableSharedFlow<RequestOptions>()

    /**
     * Every call starts another collector, so repeated calls run side by side and all write
     * _loading; the latest emission wins.
     */
    fun rosterSync(centreId: String, userId: String, token: String) {
        rosterMapper.fetchRosterSync(centreId, userId, token)
            .onEach { _loading.value = it }
            .launchIn(viewModelScope)
    }

    /**
     * The repository takes the centre id first, so the user and centre arguments are swapped here.
     */
    fun getUsers(userId: String, centreId: String, token: String, forceUpdate: Boolean) {
        repository.getCentreData(centreId, userId, token, forceUpdate)
            .onEach { _refresh.value = it }
            .launchIn(viewModelScope)
    }

    /**
     * Each emission for the week that starts at startCal goes through handleResult into _empty,
     * and the activity reads that state's extra as a RosterResult.
     */
    fun fetchWeekFromLocal(
        centreId: String,
        userId: String,
        token: String,
        dateStr: String,
        startCal: Calendar
    ) {
        rosterApi.fetchWeek(centreId, userId, token, dateStr, startCal)
            .onEach { handleResult(_empty, it) }
            .launchIn(viewModelScope)
    }

    companion object {
        /**
         * Returns one RosterModel per day of rosterList, in the same order, even when a day keeps
         * no items. rosterList must not be null, or the !! throws, and the current user id read
         * from prefs is empty when missing.
         */
        fun filterRosters(
            viewModel: RosterViewModel,
            rosterList: ArrayList<RosterModel>?,
            userFilter: Boolean,
            roomFilter: Boolean,
            filter: String
        ): ArrayList<BaseModel> {
            val userId = AppHelper.prefs?.getString("pref_user_id", "") ?: ""
            val result = ArrayList<BaseModel>()
            for (roster in rosterList!!) {
                // Declared inside the day loop, so the first matching user of every day brings
                // along the entry before it.
                var headerAdded = false
                val items = ArrayList<BaseModel>()
                // For example, with childList [A, user1, user2] and both users matching, the day
                // keeps [A, user1, user2]; a match at index 0 adds no earlier entry.
                for ((index, item) in roster.childList.withIndex()) {
                    if (item is HomePopupModel) {
                        // && binds tighter than ||, so with userFilter the popup must belong to
                        // the current user, and otherwise its room must equal filter. Users follow
                        // roomFilter the same way, matched by id or by room.
                        if (userFilter && item.staffId == userId || !userFilter && item.roomId == filter) {
                            items.add(item)
                        }
                    } else if (item is UserModel &&
                        (!roomFilter && item.id == userId || roomFilter && item.roomId == filter)
                    ) {
                        // The entry just before the first matching user is kept along with it
                        if (!headerAdded) {
                            if (index - 1 >= 0) {
                                // The earlier entry must be a BaseModel, or the cast throws.
                                items.add(roster.childList[index - 1] as BaseModel)
                            }
                            headerAdded = true
                        }
                        items.add(item)
                    }
                }
                // A new model keeps the roster id, the day's label and its responsible persons, and
                // the items are replaced with the filtered ones.
                val filtered = RosterModel().copy(rosterId = roster.rosterId)
                filtered.rosterPeriods.addAll(roster.rosterPeriods)
                filtered.setGroup(roster.groupTitle, items)
                result.add(filtered)
            }
            return result
        }
    }

}
