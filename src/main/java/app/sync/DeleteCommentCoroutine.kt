/*
 * Asks the server to delete one comment of a post and reports over the channel: DefaultApiError
 * first, then ApiPayloadError with a Boolean, or ApiMessageError built from the failed call's
 * message with code 1.
 */
package app.sync

import au.com.dortelio.entity.BaseEntity
import app.error.ApiMessageError
import app.error.ApiPayloadError
import app.error.DefaultApiError
import app.navigation.ImageJsonHelper
import app.remote.CountJsonItems
import com.google.gson.JsonObject
import kotlinx.coroutines.channels.SendChannel

internal suspend fun deleteComment(
    flow: SendChannel<Any>,
    commentList: CommentRepository,
    centreId: String,
    user: String,
    token: String,
    postId: String,
    commentId: String,
) {
    flow.send(DefaultApiError())
    val repository = commentList.api
    val json = JsonObject()
    json.addProperty("UserId", user)
    json.addProperty("Token", token)
    json.addProperty("Id", commentId)
    json.addProperty("PostId", postId)
    val body = ImageJsonHelper.addAndWrap(json, "CentreId", centreId, "comment", json)
    val api = repository.api
    val result = api.runSafely { CountJsonItems(api, body)() }
    if (result is ApiPayloadError) {
        // True only when the payload's result is exactly "comment_deleted"; a null payload or any
        // other result sends false rather than an error.
        flow.send(ApiPayloadError((result.payload as BaseEntity?)?.result == "comment_deleted"))
    } else {
        flow.send(ApiMessageError(1, result.message, null))
    }
}
