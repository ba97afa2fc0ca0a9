package app.sync

import app.wrapper.DelegatingWrapper
import kotlinx.coroutines.coroutineScope

suspend fun DelegatingWrapper.fetchTokenData(
    token: String,
    centreId: String,
    text: String,
    id: String,
    action: String
) = coroutineScope {
    // Throws ClassCastException when delegate is not a CommentRepository.
    rw.p0_2.q((delegate as CommentRepository).fetchReportsPage(token, centreId, text, id, action))
}
