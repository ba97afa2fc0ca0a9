/*
 * Sends a feedback comment on a post through SubmitFeedback on the IO dispatcher, using the
 * centre, user, token and username from AppUtils, and hands each emitted ApiError to handleResult
 * with the view model's events.
 */
package app.postfeedbackadd

import androidx.lifecycle.viewModelScope
import app.dortelio.helper.AppUtils
import app.error.ApiError
import app.sync.SubmitFeedback
import au.com.dortelio.ui.postfeedback.add.AddPostFeedbackViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/** Sends comments as the user's feedback on postId; whether it was recorded goes to events. */
fun AddPostFeedbackViewModel.createPostFeedback(postId: String, comments: String) {
    flow<ApiError> {
        // run gets this flow's collector, so anything it emits reaches handleResult.
        SubmitFeedback(
            repository, AppUtils.getCentreId(), AppUtils.getUserId(), AppUtils.getUserToken(), AppUtils.getUsername(),
            postId, comments
        ).run(this)
    }.flowOn(Dispatchers.IO)
        .onEach { handleResult(events, it) }
        .launchIn(viewModelScope)
}
