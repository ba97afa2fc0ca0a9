/*
 * Lets the model's events flow receive results through a plain suspend (Any?) -> Unit callback.
 */
package app.postdetail

import app.error.ApiError
import app.ui.emitResult
import au.com.dortelio.ui.postdetails.PostDetailViewModel

class PostDetailRefresh(
    val model: PostDetailViewModel
) : suspend (Any?) -> Unit {
    /**
     * Any argument that is not an ApiError, null included, makes the cast throw.
     */
    override suspend fun invoke(result: Any?) = refresh(result as ApiError)

    suspend fun refresh(result: ApiError) {
        model.emitResult(model.events, result)
    }
}
