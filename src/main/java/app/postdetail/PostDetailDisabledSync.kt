/*
 * Reloads the post's details when the result's payload is true, then emits the result on the
 * model's loading flow.
 */
package app.postdetail

import app.error.ApiError
import app.ui.emitResult
import au.com.dortelio.ui.postdetails.PostDetailViewModel

class PostDetailDisabledSync(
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

        // The result is emitted for every payload, including false, null or a non-Boolean value.
        model.emitResult(model.loading, result)
    }
}
