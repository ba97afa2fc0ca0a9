package app.sync

import app.remote.requestUpdateElteRex
import app.error.ApiMessageError
import app.error.ApiPayloadError
import app.error.ApiResource
import app.error.DefaultApiError
import au.com.dortelio.entity.BaseEntity
import com.google.gson.JsonObject
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<ApiResource>.addProgressNoteContinuation(
    api: ReportRepository2,
    centreId: String,
    staffId: String,
    token: String,
    staff: String,
    id: String,
    status: String,
    progressNotes: String
) {
    emit(DefaultApiError())
    val log = JsonObject()
    log.addProperty("Token", token)
    log.addProperty("StaffId", staffId)
    log.addProperty("Id", id)
    log.addProperty("Status", status)
    log.addProperty("Staff", staff)
    log.addProperty("CentreId", centreId)
    log.addProperty("ProgressNotes", progressNotes)
    // The request body wraps the note fields under "log"
    val body = JsonObject()
    body.add("log", log)
    val service = api.api.service
    val response = service.runSafely { service.requestUpdateElteRex(body) }
    if (response !is ApiPayloadError) {
        emit(ApiMessageError(response.code, response.message))
        return
    }
    emit(ApiPayloadError((response.data as BaseEntity?)?.result == "added"))
}
