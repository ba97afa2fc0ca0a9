package app.sync

import app.ui.click.EntityMapper

import app.di.StringResources
import app.error.ApiError
import app.error.ApiMessageError
import app.error.ApiPayloadError
import app.error.DefaultApiError
import app.json.PayloadDeserializer
import app.dortelio.helper.AppUtils
import app.remote.SaveRecordJob
import au.com.dortelio.entity.ChildDetailV2Entity
import com.google.gson.GsonBuilder
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody

/**
 * Fetches a child's details.
 *
 * Emits a loading state first. A failed request is passed on with its own code and message.
 * The raw body is checked with [AppUtils.isValidResponse]; an invalid body emits an
 * [ApiMessageError] (`code = 2`, `invalid_user`). A valid body is decoded with
 * [PayloadDeserializer] into a [ChildDetailV2Entity] and emitted as its model; a decoding
 * failure emits an [ApiMessageError] with `code = 1` and the exception message.
 */
class ChildDetailFetcher(
    private val repository: ReportRepository2,
    private val token: String,
    private val centreId: String,
    private val userId: String,
    private val dateSet: String,
    private val programDate: String
) {
    suspend fun fetch(collector: FlowCollector<ApiError>) {
        // Loading state goes out before the request so the collector can show progress while the
        // call is pending.
        collector.emit(DefaultApiError())
        val handler = repository.api.api
        val response = handler.runSafely { SaveRecordJob(handler, centreId, userId, token, dateSet, programDate).execute() }
        if (response !is ApiPayloadError) {
            collector.emit(ApiMessageError(response.code, response.message))
            return
        }
        // The payload is the raw response body; string() consumes it, so it is read exactly once
        // here.
        val raw = response.payload as ResponseBody?
        val body = raw?.string()
        // A missing payload leaves body null; whether that passes is up to
        // AppUtils.isValidResponse.
        if (!AppUtils.isValidResponse(body)) {
            collector.emit(ApiMessageError(2, null, StringResources.invalid_user))
            return
        }
        val model = try {
            // PayloadDeserializer(1) is registered for ChildDetailV2Entity only.
            val gson = GsonBuilder()
                .registerTypeAdapter(ChildDetailV2Entity::class.java, PayloadDeserializer(1))
                .create()
            // A null decode result throws here and is reported through the catch below.
            val entity = gson.fromJson(body, ChildDetailV2Entity::class.java)!!
            EntityMapper.toModel(entity)
        } catch (e: Exception) {
            // The exception message may itself be null.
            // Mask 1 drops the code, so the message is shown as text (a code would be read as a string id).
            collector.emit(ApiMessageError(1, e.message, null))
            return
        }
        // Emitted outside the try, so a cancelled collector is not caught and emitted to again.
        collector.emit(ApiPayloadError(model))
    }
}
