package au.com.dortelio.ui.view.messageview

import androidx.lifecycle.viewModelScope
import app.dortelio.helper.AppUtils
import app.error.ApiError
import app.sync.MessageDeleteCoroutine
import app.sync.MessageRepository
import app.sync.PinMessage
import app.sync.ReportRepository
import app.sync.SendMessageCoroutine2
import app.sync.ServiceHolder
import au.com.dortelio.domain.model.CommentModel
import au.com.dortelio.domain.model.MessageModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

/**
 * Deletes [message], or its [comment] when [isComment] is set; the result goes to the flow the
 * message list removes it from (kind 3).
 */
fun MessageViewModel.sendComment(message: MessageModel, comment: CommentModel, isComment: Boolean) {
    flow<Any?> {
        MessageDeleteCoroutine(
            isComment, repository, AppUtils.getCentreId(), AppUtils.getUserId(), AppUtils.getUserToken(), message, comment
        ).run(this)
    }.onEach { emitResult(messageUpdated, it as ApiError) }
        .launchIn(viewModelScope)
}

/** Pins [message] to the top of the board. */
fun ReportRepository.pinMessage(centreId: String, userId: String, token: String, message: MessageModel): Flow<ApiError> =
    flow<ApiError> { PinMessage(MessageRepository(api), centreId, userId, token, message)(this) }

/** Likes [message] (or takes the like back): the loading state, then the new like count. */
fun ServiceHolder.sendMessage(centreId: String, userId: String, token: String, message: MessageModel): Flow<ApiError> =
    flow<Any?> { SendMessageCoroutine2(this@sendMessage, centreId, userId, token, message)(this) }.map { it as ApiError }
