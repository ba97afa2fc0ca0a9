/*
 * Deletes a card remotely and reports the outcome as a flow of ApiError values. It puts the
 * centre, user, token and card ids into an object under "card" and resolves that body through
 * JsonEntryResolver. The flow emits a DefaultApiError before the request, then one ApiMessageError
 * or one ApiPayloadError.
 */
package app.sync

import app.remote.JsonEntryResolver
import app.error.ApiError
import app.error.ApiMessageError
import app.error.ApiPayloadError
import app.error.DefaultApiError
import au.com.dortelio.entity.BaseEntity
import com.google.gson.JsonObject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal fun deleteCard(
    repository: ReportRepository3,
    centreId: String?,
    userId: String?,
    tokenKey: String?,
    cardId: String?
): Flow<ApiError> = flow {
    emit(DefaultApiError())
    val card = JsonObject()
    card.addProperty("CentreId", centreId)
    card.addProperty("UserId", userId)
    card.addProperty("Token", tokenKey)
    card.addProperty("CardId", cardId)
    val body = JsonObject()
    body.add("card", card)
    val api = repository.api.api
    val response = api.runSafely { JsonEntryResolver(api, body).resolve() }
    // Only an ApiPayloadError counts as success. Any other result is passed on with its own code
    // and message, and the flow ends there.
    if (response !is ApiPayloadError) {
        emit(ApiMessageError(response.code, response.message))
        return@flow
    }
    // The payload is true only when result equals "card_deleted". Null data or any other result
    // gives false.
    val entity = response.data as BaseEntity?
    emit(ApiPayloadError(entity?.result == "card_deleted"))
}
