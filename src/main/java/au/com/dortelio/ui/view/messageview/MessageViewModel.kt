package au.com.dortelio.ui.view.messageview

import app.error.ApiError
import app.model.RequestOptions
import app.sync.ReportRepository
import app.sync.ReportRepository2
import app.sync.ServiceHolder
import app.ui.BaseViewModel
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * View model of the message board rows (MessageView): the requests a row makes and the results the
 * message list observes. The flows have no replay, so results emitted while nothing collects are
 * dropped.
 */
class MessageViewModel(
    val serviceHolder: ServiceHolder,
    val replyService: ServiceHolder,
    val repository: ReportRepository,
    val reportRepository: ReportRepository2,
    val readRepository: ReportRepository2
) : BaseViewModel() {

    // Observed by MessageListActivity (MessageUpdateHandler kinds 3 to 7).
    val messageUpdated = MutableSharedFlow<RequestOptions>()
    val messageDeleted = MutableSharedFlow<RequestOptions>()
    val liked = MutableSharedFlow<RequestOptions>()
    val pinned = MutableSharedFlow<RequestOptions>()
    val reported = MutableSharedFlow<RequestOptions>()

    // Written by the row's request coroutines.
    val state = MutableSharedFlow<RequestOptions>()
    val errors = MutableSharedFlow<RequestOptions>()
    val updates = MutableSharedFlow<RequestOptions>()
    val updateState = MutableSharedFlow<RequestOptions>()
    val messagesState = MutableSharedFlow<RequestOptions>()
    val actionState = MutableSharedFlow<RequestOptions>()

    /**
     * A pin changes the order of the messages, so its result goes where the list reloads on
     * success (liked, kind 5).
     */
    suspend fun handlePinResult(result: ApiError) = handleResult(liked, result)
}
