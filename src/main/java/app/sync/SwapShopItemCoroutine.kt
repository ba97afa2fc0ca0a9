/*
 * Updates a swap-shop item, first uploading its pictures when there are any, and streams the steps
 * as untyped events: DefaultApiError, then the upload failure message, an ApiPayloadError with a
 * Boolean, or an ApiMessageError. updateSwapShopItem passes its arguments to swapShopItem inside
 * channelFlow, and uploadTag lands in the token parameter, which only uploadMedia uses.
 */
package app.sync

import app.remote.jsonCallContinuation3
import au.com.dortelio.entity.BaseEntity
import app.di.StringResources
import au.com.dortelio.domain.model.MediaModel
import app.error.ApiMessageError
import app.error.ApiPayloadError
import app.error.DefaultApiError
import app.navigation.ImageJsonHelper
import com.google.gson.JsonObject
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow

private suspend fun swapShopItem(
    flow: SendChannel<Any>,
    photos: List<MediaModel>?,
    listener: ComponentBundle,
    token: String,
    userId: String,
    userToken: String,
    name: String,
    centreId: String,
    centreName: String,
    id: String,
    status: String,
    title: String,
    price: String,
    category: String,
    description: String,
) {
    flow.send(DefaultApiError())
    // A null or empty photo list skips the upload and sends an empty MediaUrl.
    val image = if (photos.isNullOrEmpty()) {
        ""
    } else {
        val data = listener.uploader.uploadMedia(
            token,
            false,
            "swapshopitems",
            photos,
            ""
        )
        // An empty mediaUrl from uploadMedia counts as a failed upload: the upload_fails message
        // is sent, and no update request is made.
        if (data.mediaUrl.isEmpty()) {
            flow.send(ApiMessageError(2, null, StringResources.upload_fails))
            return
        } else {
            data.mediaUrl
        }
    }

    val repository = listener.repository
    val json = JsonObject()
    json.addProperty("Status", status)
    json.addProperty("Id", id)
    json.addProperty("Title", title)
    json.addProperty("Price", price)
    json.addProperty("Category", category)
    json.addProperty("MediaUrl", image)
    json.addProperty("Description", description)
    json.addProperty("UserId", userId)
    json.addProperty("Token", userToken)
    json.addProperty("Username", name)
    json.addProperty("CentreId", centreId)
    // The request body comes from addAndWrap, given json, the Centre pair and the tag "item".
    val body = ImageJsonHelper.addAndWrap(json, "Centre", centreName, "item", json)
    val api = repository.api

    val result = api.runSafely { jsonCallContinuation3(api, body) }
    if (result is ApiPayloadError) {
        // True only for the result "updated"; a null payload or any other result sends false.
        flow.send(ApiPayloadError((result.payload as BaseEntity?)?.result == "updated"))
    } else {
        flow.send(ApiMessageError(result.code, result.message))
    }
}

/**
 * The update of a swap-shop item (swapshop/update) as a flow: the loading state, then true when
 * the server answers "updated", or the error. uploadTag goes into the pictures' upload metadata.
 */
fun ComponentBundle.updateSwapShopItem(
    photos: List<MediaModel>?,
    uploadTag: String,
    userId: String,
    userToken: String,
    name: String,
    centreId: String,
    centreName: String,
    id: String,
    status: String,
    title: String,
    price: String,
    category: String,
    description: String,
): Flow<Any> = channelFlow {
    // The events are not mapped, so collectors receive Any and must check the type of each event.
    swapShopItem(
        this, photos, this@updateSwapShopItem, uploadTag, userId, userToken, name, centreId,
        centreName, id, status, title, price, category, description
    )
}
