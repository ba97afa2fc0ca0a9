/*
 * Emits the given ApiError into the PostViewModel's mutableFlagState by delegating to emitResult.
 */
package app.postview

import app.error.ApiError
import au.com.dortelio.ui.view.postview.PostViewModel

internal suspend inline fun loadPostViewComments(model: PostViewModel, result: ApiError) {
    return model.emitResult(model.mutableFlagState, result)
}
