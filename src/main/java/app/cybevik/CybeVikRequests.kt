package app.cybevik

import androidx.lifecycle.viewModelScope
import app.dortelio.helper.AppHelper
import app.error.ApiError
import app.error.ApiPayloadError
import app.error.DefaultApiError
import app.remote.jsonDeleteContinuation
import app.remote.requestJsonSecond
import au.com.dortelio.domain.model.TemperatureReportModel
import au.com.dortelio.entity.BaseEntity
import au.com.dortelio.ui.temperaturedetails.CybeVikViewModel
import com.google.gson.JsonObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation

/**
 * Deletes the temperature record [recordId] (tasks/temperature/delete, the fields under
 * "temperature", as the record was added) for staff member [staffId]; the screen has already taken
 * the record off its list.
 */
fun CybeVikViewModel.deleteRecord(centreId: String, staffId: String, staffToken: String, recordId: String) {
    val body = JsonObject().apply {
        add("temperature", JsonObject().apply {
            addProperty("Token", staffToken)
            addProperty("StaffId", staffId)
            addProperty("CentreId", centreId)
            addProperty("Id", recordId)
        })
    }
    viewModelScope.launch(Dispatchers.IO) {
        repository.runSafely { repository.jsonDeleteContinuation(body) }
    }
}

/**
 * Loads the centre's rooms ("All" first) into history, as Results the temperature screen's observer
 * reads (a list of rooms).
 */
fun CybeVikViewModel.loadData() {
    val centreId = AppHelper.prefs?.getString("pref_centre_id", "") ?: ""
    val userId = AppHelper.prefs?.getString("pref_user_id", "") ?: ""
    val token = AppHelper.prefs?.getString("pref_user_tkn", "") ?: ""
    remoteDataSource.syncReports(centreId, userId, token, true)
        .onEach { emitTemperatureResult(mutableHistory, it as ApiError) }
        .launchIn(viewModelScope)
}

/**
 * Records the child's temperature (comments holds the reading) at time (tasks/temperature/add,
 * as the temperature report records it); once recorded, the readings are loaded again.
 */
fun CybeVikViewModel.loadStaffList(model: TemperatureReportModel, time: String) {
    val body = JsonObject().apply {
        add("temperature", JsonObject().apply {
            addProperty("Token", AppHelper.prefs?.getString("pref_user_tkn", "") ?: "")
            addProperty("StaffId", AppHelper.prefs?.getString("pref_user_id", "") ?: "")
            addProperty("CentreId", AppHelper.prefs?.getString("pref_centre_id", "") ?: "")
            addProperty("Centre", AppHelper.prefs?.getString("pref_centre_name", "") ?: "")
            addProperty("ChildId", model.id)
            addProperty("Child", model.getFullName())
            addProperty("RoomId", model.roomId)
            addProperty("Temperature", model.comments)
            addProperty("TemperatureTime", time)
        })
    }
    val handler = temperatureApi.api
    viewModelScope.launch(Dispatchers.IO) {
        val result = handler.runSafely { handler.requestJsonSecond(body) }
        if (result is ApiPayloadError && (result.payload as BaseEntity?)?.result == "recorded") loadDetails()
    }
}

/**
 * Puts a loading result on flow as the temperature screen reads it: the loaded list as a
 * successful Result, an error as a failed one; the loading state itself is not shown.
 */
internal suspend fun emitTemperatureResult(flow: kotlinx.coroutines.flow.MutableSharedFlow<Any?>, error: ApiError) {
    when (error) {
        is DefaultApiError -> Unit
        is ApiPayloadError -> flow.emit(Result.success((error.payload as List<*>?).orEmpty()))
        else -> flow.emit(Result.failure<List<Any?>>(Exception(error.message)))
    }
}

/**
 * The temperature readings as CybeVikViewModel.loadDetails collects them: each result goes to
 * details.
 */
class LoadTemperatureListJob(
    private val viewModel: CybeVikViewModel,
    continuation: Continuation<Unit>?
) : suspend (ApiError) -> Unit {
    override suspend fun invoke(error: ApiError) = emitTemperatureResult(viewModel.mutableDetails, error)
}

/** Runs onSuccess with the value of a successful result. */
inline fun <T> Result<T>.handle(onSuccess: (T) -> Unit) {
    if (isSuccess) onSuccess(getOrThrow())
}
