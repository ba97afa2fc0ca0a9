/*
 * Passes an optional API error, together with the view model's mutable like state, to emitResult
 * inside a suspend call.
 */
package app.postview

import app.error.ApiError
import app.ui.emitResult
import au.com.dortelio.ui.view.postview.PostViewModel

class PostViewStateCollector(private val viewModel: PostViewModel) {
    suspend operator fun invoke(error: ApiError?) {
        viewModel.run {
            emitResult(mutableLikeState, error)
        }
    }
}
