/*
 * Posts a new swap-shop item, optionally after uploading its media. It emits a DefaultApiError,
 * uploads the media list under the "swapshopitems" folder when there is one, and stops with an
 * upload_fails error if no URL comes back. The item fields are then wrapped under "item" and sent.
 * The collector receives a Boolean success flag or the call's code and message.
 */
package app.sync

import app.remote.requestAddSwapshopItem
import app.di.StringResources
import au.com.dortelio.domain.model.MediaModel
import app.error.ApiMessageError
import app.error.ApiPayloadError
import app.error.DefaultApiError
import au.com.dortelio.entity.BaseEntity
import com.google.gson.JsonObject
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Any?>.submitSwapShopItem(
    repository: ComponentBundle,
    title: String,
    description: String,
    category: String,
    price: String,
    uploadKey: String,
    mediaUris: List<MediaModel>?,
    token: String,
    userId: String,
    username: String,
    centreId: String,
    centreName: String
) {
    emit(DefaultApiError())
    var mediaUrl = ""
    // A null or empty media list skips the upload, and "MediaUrl" is then sent as an empty string.
    if (!mediaUris.isNullOrEmpty()) {
        val result = repository.context.uploadMedia(uploadKey, false, "swapshopitems", mediaUris, "")
        val url = result.mediaUrl
        // An empty URL returns before any item request is made.
        if (url.isEmpty()) {
            emit(ApiMessageError(2, null, StringResources.upload_fails))
            return
        }
        mediaUrl = url
    }
    val json = JsonObject().apply {
        addProperty("Title", title)
        addProperty("Price", price)
        addProperty("Category", category)
        addProperty("MediaUrl", mediaUrl)
        addProperty("Description", description)
        addProperty("UserId", userId)
        addProperty("Token", token)
        addProperty("Username", username)
        addProperty("CentreId", centreId)
        addProperty("Centre", centreName)
    }.let { item -> JsonObject().apply { add("item", item) } }
    val result = with(repository.service.api) {
        runSafely { requestAddSwapshopItem(json) }
    }
    if (result is ApiPayloadError) {
        // The emitted flag is true only for the result "recorded". A null payload or any other
        // result gives false.
        val resp = result.payload as BaseEntity?
        emit(ApiPayloadError(resp?.result == "recorded"))
    } else {
        emit(ApiMessageError(result.code, result.message))
    }
}
