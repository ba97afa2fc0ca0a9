package app.sync

import app.bridge.MultiTargetHandler
import app.dortelio.helper.AppUtils
import app.error.ApiError
import app.error.DefaultApiError
import app.navigation.ImageJsonHelper
import app.reflections.submitReflection
import app.remote.jsonCallContinuation4
import app.remote.requestLikeReflectionComment
import au.com.dortelio.domain.model.ReflectionDiscussionModel
import com.google.gson.JsonObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/*
 * The requests of the reflection discussion screen. Each flow emits the loading state, then the
 * call's result (its BaseEntity's result word: reflection_discussion_liked/unliked, comment_added,
 * comment_liked/unliked, reflection_discussion_deleted), as the screen's result handlers read them.
 * The signed-in staff member's centre name and full name come from the preferences (AppUtils).
 */

/** The staff member's fields of a request body. */
private fun staffFields(centreId: String, userId: String, token: String, centreName: String, fullName: String) =
    JsonObject().apply {
        addProperty("CentreId", centreId)
        addProperty("Centre", centreName)
        addProperty("Token", token)
        addProperty("StaffId", userId)
        addProperty("StaffName", fullName)
    }

/** Likes the discussion, or unlikes it when userId is already among its likers (discussion/like). */
fun MultiTargetHandler.loadReflection(
    centreId: String,
    userId: String,
    token: String,
    discussion: ReflectionDiscussionModel
): Flow<ApiError> = flow {
    emit(DefaultApiError())
    emit(
        submitLike(
            centreId, userId, token, AppUtils.getCentreName(), AppUtils.getFullName(), discussion.id,
            discussion.likerIds.contains(userId)
        )
    )
}.flowOn(Dispatchers.IO)

/** Adds comment to the discussion (comment/add, the fields under "comment"). */
fun MultiTargetHandler.addComment(
    centreId: String,
    userId: String,
    token: String,
    centreName: String,
    fullName: String,
    discussion: ReflectionDiscussionModel,
    comment: String
): Flow<ApiError> = flow {
    emit(DefaultApiError())
    val json = staffFields(centreId, userId, token, centreName, fullName).apply { addProperty("Content", comment) }
    val body = ImageJsonHelper.addAndWrap(json, "DiscussionId", discussion.id, "comment", json)
    emit(runSafely { jsonCallContinuation4(this@addComment, body) })
}.flowOn(Dispatchers.IO)

/** Likes or unlikes the comment commentId (comment/like, the fields under "comment"). */
fun MultiTargetHandler.addReply(
    centreId: String,
    userId: String,
    token: String,
    centreName: String,
    fullName: String,
    commentId: String
): Flow<ApiError> = flow {
    emit(DefaultApiError())
    val json = staffFields(centreId, userId, token, centreName, fullName)
    val body = ImageJsonHelper.addAndWrap(json, "ReplyId", commentId, "comment", json)
    emit(runSafely { requestLikeReflectionComment(body) })
}.flowOn(Dispatchers.IO)

/** Deletes the discussion (discussion/delete). */
fun RosterRepository.deleteReflectionDiscussion(
    centreId: String,
    userId: String,
    token: String,
    discussion: ReflectionDiscussionModel
): Flow<ApiError> = flow {
    emit(DefaultApiError())
    emit(api.submitReflection(centreId, userId, token, AppUtils.getCentreName(), AppUtils.getFullName(), discussion.id))
}.flowOn(Dispatchers.IO)
