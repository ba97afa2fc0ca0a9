/*
 * Only the first roster in the payload is used. The passed Calendar is changed in place: its hour
 * and minute are set to zero, and it moves forward one day before each weekday after Monday, so
 * the caller's object ends six days later. Bids are matched only after all shifts are built.
 */
package app.sync

import app.bridge.MultiTargetHandler
import app.error.ApiError
import app.error.ApiMessageError
import app.error.ApiPayloadError
import app.error.DefaultApiError
import app.dortelio.helper.AppHelper
import app.remote.FourKeyFetcher
import app.ui.click.EntityMapper
import au.com.dortelio.domain.model.RosterModel
import au.com.dortelio.domain.model.VacantShiftModel
import au.com.dortelio.entity.RosterEntity
import kotlinx.coroutines.flow.FlowCollector
import java.text.SimpleDateFormat
import java.util.Calendar

// Loads the roster, builds the vacant shifts of each weekday starting at the given
// calendar date and marks the ones the logged-in user has bid on.
class VacantShiftFinder(
    private val repository: RosterRepository,
    private val centreId: String,
    private val staffId: String,
    private val token: String,
    private val date: String,
    private val calendar: Calendar
) {
    suspend fun find(collector: FlowCollector<ApiError>) {
        collector.emit(DefaultApiError())
        val result = repository.api.let {
            it.runSafely { FourKeyFetcher(it, centreId, staffId, token, date).fetch() }
        }
        if (result !is ApiPayloadError) {
            // Uses code 1 whatever code the result itself carried.
            collector.emit(ApiMessageError(1, result.message, null))
            return
        }
        val payload = result.payload as Collection<*>?
        val current = if (payload != null && !payload.isEmpty()) {
            EntityMapper.toRosterModel((result.payload as List<*>)[0] as RosterEntity)
        } else {
            null
        }
        // Seconds and milliseconds are left unchanged.
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        val shifts = ArrayList<VacantShiftModel>()
        if (current != null) {
            val weekStarting = current.weekStarting
            val rosterId = current.rosterId
            fun addDay(list: List<RosterModel>) {
                for (shift in list) {
                    if (shift.staffId == "Vacant") {
                        shifts.add(RosterRepository.toVacantShift(rosterId, weekStarting, calendar, shift))
                    }
                }
            }
            addDay(current.monday)
            // Example: a calendar starting at Monday 00:00 gives Friday's shifts Monday plus four
            // days, and it reaches Sunday after the six adds.
            calendar.add(Calendar.DAY_OF_MONTH, 1)
            addDay(current.tuesday)
            calendar.add(Calendar.DAY_OF_MONTH, 1)
            addDay(current.wednesday)
            calendar.add(Calendar.DAY_OF_MONTH, 1)
            addDay(current.thursday)
            calendar.add(Calendar.DAY_OF_MONTH, 1)
            addDay(current.friday)
            calendar.add(Calendar.DAY_OF_MONTH, 1)
            addDay(current.saturday)
            calendar.add(Calendar.DAY_OF_MONTH, 1)
            addDay(current.sunday)
            for (vacantShift in shifts) {
                // A bid counts when its staff id equals the stored user id, its room matches, its
                // shift text matches once spaces are removed, and its day equals the full weekday
                // name of the shift's date in the default locale, ignoring case.
                vacantShift.isShiftBid = current.shiftBidding.any {
                    it.staffId == (AppHelper.prefs?.getString("pref_user_id", "") ?: "") &&
                            it.roomId == vacantShift.roomId &&
                            it.shift.replace(" ", "") == vacantShift.shift.replace(" ", "") &&
                            it.day.equals(SimpleDateFormat("EEEE").format(vacantShift.date), true)
                }
            }
        }
        // A null or empty roster payload still emits an empty list, not an error.
        collector.emit(ApiPayloadError(shifts))
    }
}
