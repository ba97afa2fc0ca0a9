/*
 * Fetches one month of calendar data and starts background processing of a year's events.
 * loadCalendar reads the saved user id, token and centre id and asks calendarRepository for the
 * month on the io dispatcher. Each emission is handed to CalendarDataCollector. updateEvents runs
 * EventsLoader over a given list.
 */
package au.com.dortelio.ui.calendar

import androidx.lifecycle.z0_2

import app.ui.BaseViewModel

import calendar.CalendarDataCollector
import calendar.EventsLoader

import coroutines.CoroutineDispatchers
import coroutines.CoroutineLauncher

import flow.FlowUtils

import app.dortelio.helper.AppHelper

import app.misc.TypedDelegate

import app.model.RequestOptions
import au.com.dortelio.domain.model.CalendarModel

import app.sync.ReportRepository
import app.sync.ReportRepository2

import flows.OnEachFlow

class CalendarViewModel(
    val preferencesSource: TypedDelegate,
    val calendarRepository: ReportRepository,
    val centreRepository: ReportRepository2
) : BaseViewModel() {
    val mutableEvents = FlowUtils.mutableSharedFlow<Any>()
    val events = mutableEvents

    val mutableLoadingState = FlowUtils.mutableStateFlow(RequestOptions(false, true))
    val loadingState = mutableLoadingState

    val mutableSelection = FlowUtils.mutableSharedFlow<Any>()
    val selection = mutableSelection

    fun updateEvents(year: Int, events: List<*>) {
        // EventsLoader gets this view model, the list cast to CalendarModel items, and the year,
        // and runs on the io dispatcher.
        CoroutineLauncher.launch(z0_2.j(this),
            CoroutineDispatchers.io,
            null,
            EventsLoader(this, events as List<CalendarModel>, year))
    }

    // month is zero-based, the request expects it one-based
    fun loadCalendar(month: Int, year: Int) {
        // A missing preference, or a null prefs, becomes an empty string, and the request is still
        // sent.
        val userId = AppHelper.prefs?.getString("pref_user_id", "") ?: ""
        val token = AppHelper.prefs?.getString("pref_user_tkn", "") ?: ""
        val centreId = AppHelper.prefs?.getString("pref_centre_id", "").orEmpty()
        // The chain is built inside out: the repository flow is moved to io, each item goes to
        // CalendarDataCollector(this), then launchIn starts it. For example, month 11 is sent as
        // "12".
        FlowUtils.launchIn(
            OnEachFlow(
                FlowUtils.flowOn(
                    calendarRepository.fetchCalendar(year.toString(),
                        (month + 1).toString(),
                        centreId,
                        userId,
                        token),
                    CoroutineDispatchers.io
                ),
                CalendarDataCollector(this)
            ),
            z0_2.j(this)
        )
    }
}
