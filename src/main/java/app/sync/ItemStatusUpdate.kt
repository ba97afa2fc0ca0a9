/*
 * Sends a status change for one library item and reports the outcome to a flow collector, starting
 * with a DefaultApiError. It builds an identity object from the centre, user and token, passes it
 * with the Id and Status pair to ImageJsonHelper.withField, then nests it under "item" in the
 * returned object. The request runs as a BorrowLibraryItemContinuation inside runSafely. A payload
 * reply becomes a BorrowBookResult; any other reply becomes an ApiMessageError with code 1.
 */
package app.sync

import app.remote.BorrowLibraryItemContinuation
import app.error.ApiError
import app.error.ApiMessageError
import app.error.ApiPayloadError
import app.error.DefaultApiError
import app.navigation.ImageJsonHelper
import app.syvelio.BorrowBookResult
import au.com.dortelio.entity.BaseEntity
import com.google.gson.JsonObject
import kotlinx.coroutines.flow.FlowCollector

class ItemStatusUpdate(
    private val repository: WelterexRepository,
    private val centreId: String,
    private val userId: String,
    private val token: String,
    private val centre: String,
    private val user: String,
    private val id: String,
    private val status: String
) : suspend (FlowCollector<ApiError>) -> Any? {

    override suspend fun invoke(collector: FlowCollector<ApiError>): Any? {
        collector.emit(DefaultApiError())
        val api = repository.api.api
        val json = JsonObject().apply {
            addProperty("CentreId", centreId)
            addProperty("Centre", centre)
            addProperty("UserId", userId)
            addProperty("Token", token)
            addProperty("Username", user)
        }

        val jsonObject = ImageJsonHelper.withField(
            json,
            "Id", id,
            "Status", status
        ).apply {
            // The identity object is added under "item" of whatever object withField returned.
            add("item", json)
        }

        // The value of the when is the emit call itself, so invoke returns Unit rather than the
        // server result. A null payload or a null result yields an empty string, and the requested
        // status travels with it so the collector knows which change was asked for.
        return when (val result = api.runSafely { BorrowLibraryItemContinuation(api, jsonObject)() }) {
            is ApiPayloadError -> collector.emit(
                ApiPayloadError(BorrowBookResult((result.payload as BaseEntity?)?.result ?: "", status))
            )
            else -> collector.emit(
                ApiMessageError(1, result.message, null)

            )
        }
    }
}
