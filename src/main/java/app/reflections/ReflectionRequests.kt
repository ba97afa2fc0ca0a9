/*
 * Builds JSON requests for a staff member's actions on reflection discussions and sends them
 * through a MultiTargetHandler. Each public function starts from the shared centre and staff
 * fields of discussionBody and adds its own keys. It then nests the object under "discussion" with
 * wrap and returns the ApiError that runSafely yields from the call.
 */
package app.reflections

import app.bridge.MultiTargetHandler
import app.error.ApiError
import app.remote.callAddReflectionDiscussion
import app.remote.jsonRequestB
import app.remote.requestLikeReflectionDiscussion
import com.google.gson.JsonObject

/** The body of a staff member's request on a reflection discussion, under "discussion". */
private fun discussionBody(
    centreId: String,
    staffId: String,
    token: String,
    centreName: String,
    staffName: String
): JsonObject {
    // A new object is made on each call, so the keys one request adds never appear in another
    // request.
    val discussion = JsonObject()
    discussion.addProperty("CentreId", centreId)
    discussion.addProperty("Centre", centreName)
    discussion.addProperty("Token", token)
    discussion.addProperty("StaffId", staffId)
    discussion.addProperty("StaffName", staffName)
    return discussion
}

/**
 * For example, {"CentreId":…,"Id":…} is sent as {"discussion":{"CentreId":…,"Id":…}}.
 */
private fun wrap(discussion: JsonObject): JsonObject = JsonObject().apply { add("discussion", discussion) }

/** Adds [content] as a new discussion of reflection [id]. */
suspend fun MultiTargetHandler.submitDiscussion(
    centreId: String,
    staffId: String,
    token: String,
    centreName: String,
    staffName: String,
    id: String,
    content: String
): ApiError {
    val discussion = discussionBody(centreId, staffId, token, centreName, staffName)
    // ReflectionId names the parent reflection here, while the like and delete requests use Id for
    // the discussion itself.
    discussion.addProperty("ReflectionId", id)
    discussion.addProperty("Content", content)
    val body = wrap(discussion)
    return runSafely { callAddReflectionDiscussion(body) }
}

/** Likes discussion [id], or unlikes it when [isLiked] (the state before the tap). */
suspend fun MultiTargetHandler.submitLike(
    centreId: String,
    staffId: String,
    token: String,
    centreName: String,
    staffName: String,
    id: String,
    isLiked: Boolean
): ApiError {
    val discussion = discussionBody(centreId, staffId, token, centreName, staffName)
    discussion.addProperty("Id", id)
    // The flag is sent unchanged, so it carries the state before the tap rather than the state
    // wanted after it.
    discussion.addProperty("IsLiked", isLiked)
    val body = wrap(discussion)
    return runSafely { requestLikeReflectionDiscussion(body) }
}

/** The same as [submitLike], under the name the discussion screen uses. */
suspend fun MultiTargetHandler.likeDiscussion(
    centreId: String,
    staffId: String,
    token: String,
    centreName: String,
    staffName: String,
    id: String,
    isLiked: Boolean
): ApiError = submitLike(centreId, staffId, token, centreName, staffName, id, isLiked)

/** Deletes discussion [id]. */
suspend fun MultiTargetHandler.submitReflection(
    centreId: String,
    staffId: String,
    token: String,
    centreName: String,
    staffName: String,
    id: String
): ApiError {
    val discussion = discussionBody(centreId, staffId, token, centreName, staffName)
    discussion.addProperty("Id", id)
    val body = wrap(discussion)
    // Unlike the two calls above, jsonRequestB receives the handler itself as well as the body.
    return runSafely { jsonRequestB(this, body) }
}
