package app.board

import androidx.lifecycle.viewModelScope
import app.dortelio.helper.AppHelper
import app.error.ApiError
import app.sync.ListAddCoroutine
import app.sync.ListUpdateSender
import au.com.dortelio.ui.board.boarddetails.BoardDetailsViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Adds list [name] to board [boardId]; the outcome (BoardDetailsResult) goes to events.
 */
fun BoardDetailsViewModel.addBoardList(boardId: String, name: String) {
    val centreId = AppHelper.getCentreId() ?: ""
    val userId = AppHelper.getUserId() ?: ""
    val token = AppHelper.getUserToken() ?: ""
    flow<Any?> { ListAddCoroutine(navigator, centreId, userId, token, boardId, name).run(this) }
        .flowOn(Dispatchers.IO)
        .onEach { fetchBoard()(it as ApiError) }
        .launchIn(viewModelScope)
}

/**
 * Renames list [listId] (its number on the board) of board [boardId], shown at column
 * [position]; the outcome (BoardDetailsResult with the new name) goes to effects.
 */
fun BoardDetailsViewModel.updateBoardList(boardId: String, listId: String, name: String, position: Int) {
    val centreId = AppHelper.getCentreId() ?: ""
    val userId = AppHelper.getUserId() ?: ""
    val token = AppHelper.getUserToken() ?: ""
    val sender = ListUpdateSender(centreId, userId, token, boardId, name, listId, resources, position)
    flow<ApiError> { with(sender) { invoke() } }
        .flowOn(Dispatchers.IO)
        .onEach { fetchCards()(it) }
        .launchIn(viewModelScope)
}
