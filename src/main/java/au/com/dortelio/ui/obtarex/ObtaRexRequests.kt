/*
 * refreshList emits a loading marker, then fetches the day's time sheets through runSafely on
 * Dispatchers.IO. A failed call becomes a message error. A body that fails
 * AppUtils.isValidResponse is reported with the invalid_user text. Otherwise the body is parsed
 * with Gson and mapped to TimeSheetModel. Every value goes to refreshObtaRexError. submitTimeSheet
 * relays the staff repository's flow to loadObtaRexError.
 */
package au.com.dortelio.ui.obtarex

import androidx.lifecycle.viewModelScope
import app.di.StringResources
import app.dortelio.helper.AppUtils
import app.error.ApiError
import app.error.ApiMessageError
import app.error.ApiPayloadError
import app.error.DefaultApiError
import app.error.OwnaApi
import app.obtarex.loadObtaRexError
import app.obtarex.refreshObtaRexError
import app.sync.TimeSheetListToken
import app.ui.click.toTimeSheet
import au.com.dortelio.domain.model.TimeSheetModel
import au.com.dortelio.entity.TimeSheetEntity
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import okhttp3.ResponseBody

/** Loads the staff's time sheets of [timeSheetDate] (staff/timesheet) into the time sheet state. */
fun ObtaRexViewModel.refreshList(timeSheetDate: String?, centreId: String, userId: String, usertkn: String) {
    flow<ApiError> {
        emit(DefaultApiError())
        val handler = timeSheetRepository.service
        val response = handler.runSafely { (handler.target as OwnaApi).getTimesheet(centreId, userId, usertkn, timeSheetDate.orEmpty()) }
        // return@flow stops after the error, so the parsing below runs only on a payload.
        if (response !is ApiPayloadError) {
            emit(ApiMessageError(response.code, response.message))
            return@flow
        }
        // The body is read once, as a string. A null payload gives null here, which then meets the
        // validity check.
        val body = (response.payload as ResponseBody?)?.string()
        if (!AppUtils.isValidResponse(body)) {
            emit(ApiMessageError(2, null, StringResources.invalid_user))
            return@flow
        }
        // TimeSheetListToken gives Gson the list's generic type. A null parse result is passed on
        // as a null payload, not as an empty list.
        val entities: List<TimeSheetEntity>? = Gson().fromJson(body, TimeSheetListToken().type)
        emit(ApiPayloadError(entities?.map { it.toTimeSheet() }))
    }.flowOn(Dispatchers.IO)
        .onEach { refreshObtaRexError(it) }
        .launchIn(viewModelScope)
}

/** Signs [timeSheetModel]'s staff member in or out (the admin's menu); the result reloads the list. */
fun ObtaRexViewModel.submitTimeSheet(centreId: String, centreName: String, timeSheetModel: TimeSheetModel, userId: String, usertkn: String) {
    // Each emitted value is cast to ApiError before it reaches loadObtaRexError.
    staffRepository.submitTimeSheet(userId, usertkn, centreId, centreName, timeSheetModel)
        .onEach { loadObtaRexError(it as ApiError) }
        .launchIn(viewModelScope)
}
