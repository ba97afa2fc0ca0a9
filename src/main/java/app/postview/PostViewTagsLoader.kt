/*
 * Emits the given ApiError into mutableHideState through the view model's emitResult.
 */
package app.postview

import app.error.ApiError
import au.com.dortelio.ui.view.postview.PostViewModel

internal suspend inline fun loadPostViewTags(model: PostViewModel, result: ApiError) {
    return model.emitResult(model.mutableHideState, result)
}
