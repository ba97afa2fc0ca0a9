/*
 * Emits a DefaultApiError, then runs a PostDetailLoader through CoroutineBuilders, handing it this
 * action together with the post, uploader, token and user and centre identifiers.
 */
package app.sync

import app.error.DefaultApiError
import au.com.dortelio.domain.model.PostModel
import kotlinx.coroutines.CoroutineScope
import ow.CoroutineBuilders

class PostSubmitAction(
    private val postModel: PostModel,
    private val uploader: CommentRepository,
    private val token: String,
    private val userId: String,
    private val centreId: String,

    ) : ActionSyncUseCase() {

    override suspend fun CoroutineScope.invoke() {
        emit(DefaultApiError())
        // The loader emits its own results through this action.
        CoroutineBuilders.coroutineScope(PostDetailLoader(postModel, this@PostSubmitAction, uploader, token, userId, centreId) as Function2<*, *, *>)
    }
}
