/*
 * Emits the given ApiError into mutableVoteState through the view model's emitResult.
 */
package app.postview

import app.error.ApiError
import au.com.dortelio.ui.view.postview.PostViewModel

internal suspend inline fun loadPostViewGoals(model: PostViewModel, result: ApiError) {
    return model.emitResult(model.mutableVoteState, result)
}
