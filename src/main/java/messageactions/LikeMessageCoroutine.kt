package messageactions

import app.messageview.SendCommentCoroutine
import au.com.dortelio.domain.model.MessageModel
import au.com.dortelio.ui.view.messageview.MessageViewModel
import kotlinx.coroutines.CoroutineScope

/** Likes (or unlikes) [message]: the request SendCommentCoroutine sends, started in the view model. */
class LikeMessageCoroutine(
    private val viewModel: MessageViewModel,
    private val message: MessageModel,
    continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = SendCommentCoroutine(viewModel, message).run()
}
