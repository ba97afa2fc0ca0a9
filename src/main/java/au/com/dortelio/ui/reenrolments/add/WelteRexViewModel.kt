/*
 * Holds the re-enrolment screen's state, events and errors flows and starts its two fetches in
 * viewModelScope, so both stop when the view model is cleared. Fetched values are passed to
 * loadWelteRex and saveWelteRex instead of being emitted on these flows. It also builds the
 * spinner's year list and pipe-joins values.
 */
package au.com.dortelio.ui.reenrolments.add

import androidx.lifecycle.viewModelScope
import app.ui.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.model.RequestOptions
import app.error.ApiError
import app.sync.fetchSessionData
import app.welterex.loadWelteRex
import app.welterex.saveWelteRex
import app.sync.ApiRepository
import app.sync.ParentRepository
import java.util.Calendar

class WelteRexViewModel(
    val dataRepository: ParentRepository,
    private val remoteRepository: ApiRepository,
    private val sessionRepository: ParentRepository
) : BaseViewModel() {

    private val _state = MutableStateFlow(
        RequestOptions(enabled = true)
    )
    val state = _state

    /**
     * Shared flows without replay: a value emitted while nothing collects is not kept for later
     * collectors.
     */
    private val _events = MutableSharedFlow<Any>()
    val events = _events

    private val _errors = MutableSharedFlow<Any>()
    val errors = _errors

    fun fetchSessionData(
        centreId: String, userId: String, tokenKey: String
    ) {
        // flowOn moves only the upstream repository work to IO; onEach runs on the scope's
        // dispatcher.
        sessionRepository.fetchSessionData(
            centreId, userId, tokenKey
        ).flowOn(Dispatchers.IO)
            .onEach { loadWelteRex(it) }
            .launchIn(viewModelScope)
    }

    fun fetchCentreData(
        centreId: String, userId: String, tokenKey: String
    ) {
        // Without flowOn, this whole flow runs on the scope's dispatcher. Every element is cast to
        // ApiError, so an element of any other type throws ClassCastException.
        remoteRepository.fetchCentreData(
            centreId, userId, tokenKey
        ).onEach { saveWelteRex(it as ApiError) }
            .launchIn(viewModelScope)
    }

    fun getOptionsForLastYears(): ArrayList<String> {
        val languageList = ArrayList<String>()
        var days = 1
        var calendar = Calendar.getInstance()
        // Runs six times, so in year Y the list is Y+1 through Y+6.
        while (days < 7) {
            calendar.add(Calendar.YEAR, 1)
            languageList.add(
                calendar.get(Calendar.YEAR).toString()
            )
            days += 1
        }
        return languageList
    }

    /** The submit's weekday value: session joined to value as stringBuilder does. */
    fun joinWithPipe(value: String, item: String, list: List<String>): String = stringBuilder(value, item, list)

    companion object {
        @JvmStatic
        fun stringBuilder(
            value: String,
            item: String,
            list: List<String>
        ): String {
            return when {
                // Returns item alone only when it is the first element of list. Otherwise,
                // including when it is absent (index -1), the result is value, a pipe, then item:
                // value "Mon" and item "Tue" give "Mon|Tue".
                list.indexOf(item) == 0 -> item; else -> "$value|$item"
            }
        }
    }
}
