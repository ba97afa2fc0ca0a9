package app.sync

import app.error.ApiMessageError
import app.error.ApiPayloadError
import app.error.DefaultApiError
import app.remote.UpdateByFourKeys
import app.ui.click.toModel
import kotlinx.coroutines.channels.SendChannel

private suspend fun fetchChecklists(
    flow: SendChannel<Any>,
    commentList: CommentRepository,
    centreId: String,
    user: String,
    token: String,
    date: String,
) {
    flow.send(DefaultApiError())
    val api = commentList.repository.api
    val result = api.runSafely { UpdateByFourKeys(api, centreId, user, token, date)() }
    if (result is ApiPayloadError) {
        // A null payload sends ApiPayloadError(null), not an empty list. Otherwise each entry is
        // converted with toModel.
        flow.send(ApiPayloadError(result.payload?.map { it.toModel() }))
    } else {
        flow.send(ApiMessageError(result.code, result.message))
    }
}
