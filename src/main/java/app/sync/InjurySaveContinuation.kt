/*
 * Saves an injury report by uploading images and media, then creating or updating the report. The
 * two signature bitmaps, plus the photo if one is given, upload concurrently in the receiver
 * scope. Missing signatures or failed media end the call with a code-2 message. Otherwise the URLs
 * are written onto the injury, the create or update call runs, and one ApiPayloadError wrapping an
 * UpdateInjuryResult goes to the collector.
 */
package app.sync

import app.remote.jsonValidateCall
import app.remote.callUpdateGalneZa
import au.com.dortelio.entity.BaseEntity
import android.graphics.Bitmap
import app.di.StringResources
import app.error.ApiError
import app.error.ApiMessageError
import app.error.ApiPayloadError
import app.dortelio.helper.AppUtils
import app.injury.UpdateInjuryResult
import au.com.dortelio.domain.model.InjuryModel
import au.com.dortelio.domain.model.MediaModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.FlowCollector

/**
 * Submits an injury report. Uploads the signature images in parallel, then the
 * media files, then sends the report and emits the result to [collector].
 */
internal suspend fun CoroutineScope.injurySaveContinuation(
    photo: Bitmap?,
    collector: FlowCollector<ApiError>,
    mediaPaths: List<MediaModel>,
    repository: ServiceContext,
    token: String,
    injury: InjuryModel,
    isNew: Boolean,
    frontImage: Bitmap,
    backImage: Bitmap
) {
    // The shared prefix keeps the uploads apart. For example, child "42" at 1700000000000 ms gives
    // "42_1700000000000_witness" and "42_1700000000000_staff".
    val name = "${injury.childId}_${System.currentTimeMillis()}"
    val deferredFront = async { repository.context.uploadBitmap(frontImage, "${name}_witness") }
    val deferredBack = async { repository.context.uploadBitmap(backImage, "${name}_staff") }
    val deferredPhoto = if (photo != null) {
        async { repository.context.uploadBitmap(photo, "${name}_rp") }
    } else {
        null
    }

    // The front URL is awaited first, but all the uploads are already running, so the order adds
    // no delay.
    val frontUrl = deferredFront.await()
    val backUrl = deferredBack.await()
    // The photo is optional; a missing upload leaves an empty URL.
    val photoUrl = deferredPhoto?.await() ?: ""

    // Only the two required signatures are checked. An empty photo URL is accepted.
    if (frontUrl.isEmpty() || backUrl.isEmpty()) {
        collector.emit(ApiMessageError(2, null, StringResources.injury_report_media_fails))
        return
    }

    val mediaUrl = if (mediaPaths.isEmpty()) {
        ""
    } else {
        // The token is passed as the first argument and the child id as the last.
        val mediaResult = repository.context.uploadMedia(token, true, "", mediaPaths, injury.childId)
        if (mediaResult.mediaUrl.isEmpty()) {
            collector.emit(ApiMessageError(2, null, StringResources.injury_report_media_fails))
            return
        }
        mediaResult.mediaUrl
    }

    // These lines follow the upload suffixes: the back image is the person completing the form and
    // the front image is the witness.
    injury.personCompletingSignature = backUrl
    injury.rpSignature = photoUrl
    injury.witnessSignature = frontUrl
    injury.mediaUrl = mediaUrl

    val apiClient = repository.service.api
    // A new report goes through jsonValidateCall, and an existing one goes through
    // callUpdateGalneZa. Both use the same JSON body.
    val response = if (!isNew) {
        val body = AppUtils.getJsonObjectInjury(injury)
        apiClient.runSafely { apiClient.callUpdateGalneZa(body) }
    } else {
        val body = AppUtils.getJsonObjectInjury(injury)
        apiClient.runSafely { jsonValidateCall(apiClient, body) }
    }

    val result = (response.payload as BaseEntity?)?.result
    // The result is emitted as a payload even when the call failed. Success is carried by the
    // second argument, and the last argument marks an update.
    val update = UpdateInjuryResult(result, response is ApiPayloadError, "", !isNew)
    collector.emit(ApiPayloadError(update))
}
