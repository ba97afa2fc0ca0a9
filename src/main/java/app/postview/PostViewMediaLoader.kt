/*
 * Emits the given ApiError into the PostViewModel's mutableReportState through emitResult.
 */
package app.postview

import app.error.ApiError
import au.com.dortelio.ui.view.postview.PostViewModel

internal suspend inline fun loadPostViewMedia(model: PostViewModel, result: ApiError) {
    return model.emitResult(model.mutableReportState, result)
}
