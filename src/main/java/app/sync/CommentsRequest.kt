/*
 * Emits DefaultApiError, fetches a page of comments through runSafely, then maps each
 * CommentEntity to a comment model.
 */
package app.sync

import app.error.ApiError
import app.error.ApiMessageError
import app.error.ApiPayloadError
import app.error.DefaultApiError
import app.remote.ListPage
import app.ui.click.toCommentModel
import au.com.dortelio.entity.CommentEntity
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<ApiError>.CommentsRequest(
    repository: CommentRepository,
    commentId: String,
    centreId: String,
    token: String
) {
    emit(DefaultApiError())
    // A null payload emits ApiPayloadError(null), and a non-payload result emits the result's own
    // code and message.
    when (val res = repository.api.api.let { h -> h.runSafely { ListPage(h, commentId, centreId, token)() } }) {
        is ApiPayloadError -> emit(ApiPayloadError((res.payload as List<CommentEntity>?)?.map { it.toCommentModel() }))
        else -> emit(ApiMessageError(res.code, res.message))
    }
}
