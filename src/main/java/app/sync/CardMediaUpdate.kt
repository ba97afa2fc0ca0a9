/*
 * Uploads the given media frames when there are any, then stores the card JSON with the resulting
 * URL. It emits true only when the store result equals "card_updated". A failed upload emits code
 * 2 with upload_fails and stops.
 */
package app.sync

import au.com.dortelio.entity.BaseEntity
import app.error.ApiError
import app.error.ApiMessageError
import app.error.ApiPayloadError
import app.error.DefaultApiError
import com.google.gson.JsonObject
import kotlinx.coroutines.flow.FlowCollector
import au.com.dortelio.R
import au.com.dortelio.domain.model.MediaModel
import app.remote.jsonStoreCall

suspend fun FlowCollector<ApiError>.CardMediaUpdate(
    frames: List<MediaModel>?,
    uploader: ComponentBundle,
    method: String,
    json: JsonObject
) {
    emit(DefaultApiError())
    // This stays empty when there are no frames, so the card is stored with an empty MediaUrl.
    var mediaUrl = ""
    if (!frames.isNullOrEmpty()) {
        val media = uploader.context.uploadMedia(method, true, "", frames, "")
        if (media.mediaUrl.isEmpty()) {
            emit(ApiMessageError(2, null, R.string.upload_fails))
            return
        }
        mediaUrl = media.mediaUrl
    }
    // The json must already hold a "card" object, because the URL is added inside it.
    json.getAsJsonObject("card").addProperty("MediaUrl", mediaUrl)
    when (val res = uploader.service.api.runSafely { jsonStoreCall(uploader.service.api, json) }) {
        is ApiPayloadError -> emit(ApiPayloadError((res.payload as BaseEntity?)?.result == "card_updated"))
        else -> emit(ApiPayloadError(false))
    }
}
