package app.postdetail

import androidx.lifecycle.viewModelScope
import app.error.ApiError
import app.error.ApiMessageError
import app.error.ApiPayloadError
import app.error.DefaultApiError
import app.navigation.ImageJsonHelper
import app.remote.jsonDeleteCall
import app.sync.CommentRepository
import app.sync.deleteComment
import app.sync.submitComment
import app.ui.emitResult
import au.com.dortelio.domain.model.MediaModel
import au.com.dortelio.ui.postdetails.PostDetailViewModel
import com.google.gson.JsonObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/*
 * The post detail screen's comment requests. Results reach the screen through the view model's
 * flows (PostDetailObserver): a posted comment on results (mode 3), a deleted one on loading (mode
 * 4); both reload the post when the server agreed.
 */

/** Posts postComment (with photos, uploaded first) under postId. */
fun PostDetailViewModel.submitPostComment(
    photos: List<Any>,
    postId: String,
    postComment: String,
    centreId: String,
    userId: String,
    userToken: String,
    centreName: String,
    userName: String,
    userType: String,
    centrePath: String
) {
    submitComment(
        photos.filterIsInstance<MediaModel>(), feedbackSource, userId, centreId, userId, userToken, centreName,
        userName, userType, postId, postComment
    ).flowOn(Dispatchers.IO)
        .onEach { PostDetailEnabledSync(this, postId).sync(it) }
        .launchIn(viewModelScope)
}

/** Deletes the comment commentId of postId. */
fun PostDetailViewModel.deleteComment(
    postId: String,
    commentId: String,
    centreId: String,
    staffId: String,
    staffToken: String
) {
    channelFlow<Any> {
        deleteComment(this, CommentRepository(dataSource), centreId, staffId, staffToken, postId, commentId)
    }.flowOn(Dispatchers.IO)
        .onEach { PostDetailDisabledSync(this, postId).sync(it as ApiError) }
        .launchIn(viewModelScope)
}

/** Likes (or, liked already, unlikes) the comment openActivityId of postId, then reloads the post. */
fun PostDetailViewModel.likeComments(
    postId: String,
    openActivityId: String,
    centreId: String,
    userId: String,
    userToken: String,
    userName: String
) {
    flow<ApiError> {
        emit(DefaultApiError())
        val json = JsonObject().apply {
            addProperty("UserId", userId)
            addProperty("Token", userToken)
            addProperty("CommentId", openActivityId)
            addProperty("PostId", postId)
            addProperty("Username", userName)
        }
        val body = ImageJsonHelper.addAndWrap(json, "CentreId", centreId, "comment", json)
        val api = dataSource.api
        when (val result = api.runSafely { jsonDeleteCall(api, body) }) {
            is ApiPayloadError -> emit(ApiPayloadError(true))
            else -> emit(ApiMessageError(result.code, result.message))
        }
    }.flowOn(Dispatchers.IO)
        .onEach {
            if (it.payload == true) loadPostDetails(postId, true)
            emitResult(errors, it)
        }
        .launchIn(viewModelScope)
}

/** The post related to postId (the previous one), for the detail screen's left arrow (navigation). */
fun PostDetailViewModel.loadPreviousPost(postId: String, centreId: String, userId: String, token: String) {
    viewModelScope.launch { PostDetailLoader(this@loadPreviousPost, centreId, userId, token, postId).load() }
}
