/*
 * Updates an incident report with a parent's signature and comments, then emits the outcome to a
 * flow collector. It first emits a DefaultApiError and then settles the signature URL. A non-empty
 * signatureData is used as it is; otherwise the bitmap is uploaded and the returned URL is used.
 * That URL is sent as ParentSignature in the update request, and on success it comes back inside
 * an UpdateInjuryResult together with the editable flag.
 */
package app.sync

import app.remote.callUpdateGalneZa
import au.com.dortelio.entity.BaseEntity
import android.graphics.Bitmap
import au.com.dortelio.R
import app.error.ApiMessageError
import app.error.ApiPayloadError
import app.error.DefaultApiError
import app.injury.UpdateInjuryResult
import com.google.gson.JsonObject
import kotlinx.coroutines.flow.FlowCollector

/**
 * Signs an incident report, uploading the signature image first when no signature is given.
 */
internal class IncidentReportCoroutine(
    private val signatureData: String?,
    private val repository: ServiceContext,
    private val bitmap: Bitmap?,
    private val fileName: String,
    private val centreId: String,
    private val userId: String,
    private val token: String,
    private val parentId: String?,
    private val incidentId: String,
    private val parentName: String,
    private val incidentType: String,
    private val parentComments: String,
    private val editable: Boolean
) : suspend (FlowCollector<Any?>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any?>) {
        collector.emit(DefaultApiError())

        val signImgUrl = if (!signatureData.isNullOrEmpty()) {
            signatureData
        } else {
            // Precondition: bitmap must be non-null whenever signatureData is null or empty,
            // because it is dereferenced with !! here.
            val remoteUrl = repository.context.uploadBitmap(bitmap!!, fileName)

            // remote error
            if (remoteUrl.isEmpty()) {
                // return result
                collector.emit(
                    ApiMessageError(2, null, R.string.injury_report_media_fails)
                )

                // Returning here skips the update call, so a failed upload never sends an incident
                // without a signature. The collector then sees only DefaultApiError followed by
                // this message.
                return
            }

            remoteUrl
        }

        val remote = repository.service.api
        // On success the result always has success true and carries signImgUrl in signature,
        // whether that came from signatureData or the upload.
        when (
            val res = remote.runSafely {
                // Any result other than ApiPayloadError is emitted as an ApiMessageError with its
                // code and message, and no UpdateInjuryResult is built.
                remote.callUpdateGalneZa(
                    JsonObject().apply {
                        add(
                            "incident",
                            JsonObject().apply {
                                // ParentId is left out of the request when it is null or empty
                                // rather than sent blank; every other field is always sent.
                                if (!parentId.isNullOrEmpty()) {
                                    addProperty("ParentId", parentId)
                                }

                                addProperty("UserId", userId)
                                addProperty("Token", token)
                                addProperty("CentreId", centreId)
                                addProperty("Id", incidentId)
                                addProperty("ParentName", parentName)
                                addProperty("IncidentType", incidentType)
                                addProperty("ParentSignature", signImgUrl)
                                addProperty("ParentComments", parentComments)
                            }
                        )
                    }
                )
            }
        ) {
            // success
            is ApiPayloadError ->
                collector.emit(
                    ApiPayloadError(
                        UpdateInjuryResult(
                            result = (res.payload as BaseEntity?)?.result,
                            success = true,
                            signature = signImgUrl,
                            isUpdateComment = editable
                        )
                    )
                )

            // error
            else -> collector.emit(ApiMessageError(res.code, res.message))
        }
    }
}
