/*
 * Posts a comment on a post, uploading any attached media first. The flow emits a DefaultApiError,
 * then stops with an error if the upload or the request fails, or ends with a payload of true. The
 * comment object goes under "comment" and is sent through requestJsonSixth.
 */
package app.sync

import au.com.dortelio.domain.model.MediaModel

import app.remote.requestJsonSixth
import app.di.StringResources
import app.error.ApiError
import app.error.ApiMessageError
import app.error.ApiPayloadError
import app.error.DefaultApiError
import app.model.UploadResultModel
import com.google.gson.JsonObject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal fun submitComment(
    tags: List<MediaModel>?,
    repository: MediaUploadRepository,
    userId: String?,
    centerId: String?,
    ownerId: String?,
    token: String?,
    centerName: String?,
    userName: String?,
    userType: String?,
    postId: String?,
    comment: String?
): Flow<ApiError> = flow {
    emit(DefaultApiError())
    // Stays empty when there are no tags, so MediaUrl is then sent as an empty string.
    var urlTmp = ""
    // Attached media is uploaded first; its URL is sent along with the comment.
    if (!tags.isNullOrEmpty()) {
        val result: UploadResultModel = repository.mediaUploader.uploadMedia(userId.orEmpty(), true, "", tags, "")
        // An empty URL is taken as a failed upload. The flow emits code 2 with the upload_fails
        // message, and the comment is never sent.
        if (result.mediaUrl.isEmpty()) {
            emit(ApiMessageError(2, null, StringResources.upload_fails))
            return@flow
        }
        urlTmp = result.mediaUrl
    }
    val commentObject = JsonObject()
    commentObject.addProperty("Token", token)
    // The comment is filed under ownerId, while the upload above uses userId.
    commentObject.addProperty("UserId", ownerId)
    commentObject.addProperty("PostId", postId)
    commentObject.addProperty("Comment", comment)
    commentObject.addProperty("UserType", userType)
    commentObject.addProperty("Centre", centerName)
    commentObject.addProperty("CentreId", centerId)
    commentObject.addProperty("Username", userName)
    commentObject.addProperty("MediaUrl", urlTmp)
    val body = JsonObject()
    body.add("comment", commentObject)
    val api = repository.api.api
    val response = api.runSafely { api.requestJsonSixth(body) }
    if (response !is ApiPayloadError) {
        // Request failures use code 1, which keeps them apart from upload failures (code 2).
        emit(ApiMessageError(1, response.message, null))
        return@flow
    }
    // Success carries only true. The response data is not read.
    emit(ApiPayloadError(true))
}
