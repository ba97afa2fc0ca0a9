/*
 * Sends a board list update whose JSON comes from AppUtils.buildBoardJson and emits the outcome as
 * a BoardDetailsResult. After the initial DefaultApiError, every result, failures included, is
 * emitted as an ApiPayloadError. No ApiMessageError is produced here, so callers must read the
 * flag inside BoardDetailsResult.
 */
package app.sync

import au.com.dortelio.entity.BaseEntity
import app.board.BoardDetailsResult
import app.error.ApiError
import app.error.ApiPayloadError
import app.error.DefaultApiError
import app.dortelio.helper.AppUtils
import app.remote.SyncState
import kotlinx.coroutines.flow.FlowCollector

class ListUpdateSender(
    private val centreId: String,
    private val userId: String,
    private val token: String,
    private val listId: String,
    private val listName: String,
    private val listType: String,
    private val repository: ServiceHolder,
    private val position: Int
) {
    suspend operator fun FlowCollector<ApiError>.invoke() {
        emit(DefaultApiError())
        // A payload result yields a BoardDetailsResult with listName, position and a flag that is
        // true only for "list_updated". Any other result becomes BoardDetailsResult(false), which
        // carries neither the name nor the position.
        AppUtils.buildBoardJson(centreId, userId, token, listId, listName, listType).let { json ->
            repository.service.client.runSafely { SyncState(repository.service.client, json)() }.also { apiResult ->
                when (apiResult) {
                    is ApiPayloadError -> ApiPayloadError(
                        BoardDetailsResult(
                            listName,
                            position,
                            (apiResult.payload as BaseEntity?)?.result == "list_updated"
                        )
                    )

                    else -> ApiPayloadError(BoardDetailsResult(false))
                }.also { emit(it) }
            }
        }
    }
}
