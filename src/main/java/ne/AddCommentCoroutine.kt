/*
 * Sends a new comment on a discussion. It emits a ViewState with enabled set to true on
 * mutableLikes, then builds a JSON body from the centre, staff, token and comment text. It runs
 * jsonCallContinuation4 on the repository through runSafely and hands the outcome to handleResult
 * with the text as options.
 */
package ne

import app.remote.jsonCallContinuation4
import au.com.dortelio.ui.reflections.discussion.ReflectionDiscussionViewModel
import app.bridge.MultiTargetHandler
import com.google.gson.JsonObject
import app.navigation.ImageJsonHelper
import app.model.RequestOptions as ViewState
import app.model.RequestOptions

public suspend fun addCommentCoroutine(
    viewModel: ReflectionDiscussionViewModel,
    centreId: String,
    staffId: String,
    token: String,
    centreName: String,
    staffName: String,
    discussionId: String,
    content: String
) {
    viewModel.mutableLikes.emit(ViewState(enabled = true))
    val repository = viewModel.repository

    val jsonObject = JsonObject().apply {
        addProperty("CentreId", centreId)
        addProperty("Centre", centreName)
        addProperty("Token", token)
        addProperty("StaffId", staffId)
        addProperty("StaffName", staffName)
        addProperty("Content", content)
    }
    // jsonObject is given as both the first and the last argument, with the DiscussionId key and
    // value between them.
    val body = ImageJsonHelper.addAndWrap(jsonObject, "DiscussionId", discussionId, "comment", jsonObject)

    // The repository is the handler whose target is the API.
    val target = repository
    val result = target.runSafely { jsonCallContinuation4(target, body) }

    viewModel.handleResult(viewModel.mutableLikes, result, options = content)
}
