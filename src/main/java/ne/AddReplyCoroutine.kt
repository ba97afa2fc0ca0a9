/*
 * Sends a request about a reply. It emits a ViewState with enabled set to true on mutableLikers,
 * then builds a JSON body from the centre, staff, token and discussion id. It runs
 * requestLikeReflectionComment on the repository through runSafely and passes the outcome to
 * handleResult with the reply id as options.
 */
package ne

import app.remote.requestLikeReflectionComment
import au.com.dortelio.ui.reflections.discussion.ReflectionDiscussionViewModel
import app.bridge.MultiTargetHandler
import com.google.gson.JsonObject
import app.navigation.ImageJsonHelper
import app.model.RequestOptions as ViewState
import app.model.RequestOptions

public suspend fun addReplyCoroutine(
    viewModel: ReflectionDiscussionViewModel,
    centreId: String,
    staffId: String,
    token: String,
    centreName: String,
    staffName: String,
    discussionId: String,
    replyId: String
) {
    viewModel.mutableLikers.emit(ViewState(enabled = true))
    val repository = viewModel.repository

    val jsonObject = JsonObject().apply {
        addProperty("CentreId", centreId)
        addProperty("Centre", centreName)
        addProperty("Token", token)
        addProperty("StaffId", staffId)
        addProperty("StaffName", staffName)
        addProperty("DiscussionId", discussionId)
    }
    val body = ImageJsonHelper.addAndWrap(jsonObject, "ReplyId", replyId, "comment", jsonObject)

    // The repository is the handler whose target is the API.
    val target = repository
    val result = target.runSafely { target.requestLikeReflectionComment(body) }

    // A String options value fits kind 2 of ReflectionDiscussionResultHandler, which casts
    // requestOptions to String for updateLikeState.
    viewModel.handleResult(viewModel.mutableLikers, result, options = replyId)
}
