/*
 * Sends a card JSON body and emits a loading state, then a boolean payload that is true only when
 * the server's result reads "card_added".
 */
package app.sync

import app.remote.requestJsonFourth
import au.com.dortelio.entity.BaseEntity
import app.error.ApiPayloadError
import app.error.ApiResource
import app.error.DefaultApiError
import com.google.gson.JsonObject
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<ApiResource>.addCardContinuation(
    api: ReportRepository,
    apiBody: JsonObject
) {
    emit(DefaultApiError())
    val service = api.api.service
    val response = service.runSafely { service.requestJsonFourth(apiBody) }
    // A failed request becomes a false payload, not an error.
    if (response !is ApiPayloadError) {
        emit(ApiPayloadError(false))
        return
    }
    emit(ApiPayloadError((response.data as BaseEntity?)?.result == "card_added"))
}
