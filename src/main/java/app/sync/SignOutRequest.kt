/*
 * Uploads a visitor's signature bitmap, then sends a signout action carrying the image URL and the
 * visitor id. It emits the result of the delete call made through runSafely.
 */
package app.sync

import app.remote.StaleRecordDeleter

import android.graphics.Bitmap
import app.error.ApiError
import app.error.ApiMessageError
import app.error.DefaultApiError
import com.google.gson.JsonObject
import kotlinx.coroutines.flow.FlowCollector
import au.com.dortelio.R

suspend fun FlowCollector<ApiError>.SignOutRequest(
    api: ServicePair,
    bitmap: Bitmap?,
    centreId: String,
    visitorId: String
) {
    emit(DefaultApiError())
    // The signature is uploaded under the folder given (centreId) and its URL sent.
    val image = bitmap?.let { api.context.uploadBitmap(it, centreId + "visitor_signature_" + System.currentTimeMillis()) }.orEmpty()
    // A null bitmap also reaches this branch, because orEmpty turns it into "", so no request is
    // sent.
    if (image.isEmpty()) {
        emit(ApiMessageError(2, null, R.string.upload_fails))
        return
    }
    val visitor = JsonObject().apply {
        addProperty("Id", visitorId)
    }
    val payload = JsonObject().apply {
        addProperty("SignatureOut", image)
        addProperty("Action", "signout")
        add("visitor", visitor)
    }
    emit(api.service.api.let { h -> h.runSafely { StaleRecordDeleter(h, payload).delete() } })
}
