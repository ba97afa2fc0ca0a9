/*
 * Two extensions that carry a room's temperature checks between JalteNiaViewModel and the server.
 * One streams the roster load into temperatureState. The other builds a JSON body from the
 * signed-in staff prefs and the child's reading, and posts it on the IO dispatcher. It then turns
 * the reply into a Boolean payload for events. Both launch in viewModelScope, so they stop when
 * the view model is cleared.
 */
package app.jaltenia

import androidx.lifecycle.viewModelScope
import app.dortelio.helper.AppHelper
import app.error.ApiError
import app.error.ApiMessageError
import app.error.ApiPayloadError
import app.error.DefaultApiError
import app.remote.requestJsonSecond
import au.com.dortelio.entity.BaseEntity
import au.com.dortelio.ui.report.jaltenia.JalteNiaViewModel
import com.google.gson.JsonObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Loads the attending children of the room ("-" for every room) on date, for their temperature
 * checks, into temperatureState.
 */
fun JalteNiaViewModel.observeHomePopups(date: String, roomId: String, isLoading: Boolean) {
    // A missing prefs store or key gives "", so the request still goes out with empty ids instead
    // of failing here.
    val centreId = AppHelper.prefs?.getString("pref_centre_id", "") ?: ""
    val userId = AppHelper.prefs?.getString("pref_user_id", "") ?: ""
    val token = AppHelper.prefs?.getString("pref_user_tkn", "") ?: ""
    // Each roster result is cast to ApiError before handleResult hands it to temperatureState.
    repository.observeRoster(centreId, userId, token, isLoading, date, roomId, null, true)
        .onEach { handleResult(temperatureState, it as ApiError) }
        .launchIn(viewModelScope)
}

/**
 * Records the child's temperature (comments holds the reading) at time; true on events once it
 * is recorded.
 */
fun JalteNiaViewModel.submitTemperature(id: String, comments: String, childName: String, roomId: String, time: String) {
    // The fields sit nested under "temperature", and the reading is sent unchanged as the string
    // in comments.
    val body = JsonObject().apply {
        add("temperature", JsonObject().apply {
            addProperty("Token", AppHelper.prefs?.getString("pref_user_tkn", "") ?: "")
            addProperty("StaffId", AppHelper.prefs?.getString("pref_user_id", "") ?: "")
            addProperty("CentreId", AppHelper.prefs?.getString("pref_centre_id", "") ?: "")
            addProperty("Centre", AppHelper.prefs?.getString("pref_centre_name", "") ?: "")
            addProperty("ChildId", id)
            addProperty("Child", childName)
            addProperty("RoomId", roomId)
            addProperty("Temperature", comments)
            addProperty("TemperatureTime", time)
        })
    }
    // The flow is cold and runs only once launchIn starts it; flowOn moves the request to IO,
    // while onEach still runs in viewModelScope.
    flow<ApiError> {
        // This goes out before the request, so events sees a first value while the call is
        // pending.
        emit(DefaultApiError())
        val handler = session.api
        // The reply is true only for a payload whose result is "recorded"; a null payload gives
        // false, and any other result becomes ApiMessageError with code 1 and its message.
        when (val result = handler.runSafely { handler.requestJsonSecond(body) }) {
            is ApiPayloadError -> emit(ApiPayloadError((result.payload as BaseEntity?)?.result == "recorded"))
            else -> emit(ApiMessageError(1, result.message, null))
        }
    }.flowOn(Dispatchers.IO)
        .onEach { handleResult(events, it) }
        .launchIn(viewModelScope)
}
