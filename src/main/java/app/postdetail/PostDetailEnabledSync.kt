/*
 * Reloads the post's details when the result's payload is true, then emits the result on the
 * model's results flow.
 */
package app.postdetail

import app.error.ApiError
import app.ui.emitResult
import au.com.dortelio.ui.postdetails.PostDetailViewModel

class PostDetailEnabledSync(
    val model: PostDetailViewModel,
    val postId: String
) {
    suspend fun sync(result: ApiError) {
        @Suppress("REDUNDANT_ELSE_IN_WHEN")
        when (result.payload) {
            true -> model.loadPostDetails(postId, true)
            false -> Unit
            else -> Unit
        }

        // This runs for every payload, after the reload call returns.
        model.emitResult(model.results, result)
    }
}
