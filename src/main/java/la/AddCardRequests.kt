package la

import androidx.lifecycle.viewModelScope
import app.error.ApiError
import app.sync.CardMediaUpdate
import app.sync.addCardContinuation
import au.com.dortelio.domain.model.BoardModel
import au.com.dortelio.domain.model.MediaModel
import au.com.dortelio.domain.model.UserModel
import au.com.dortelio.ui.board.addcard.AddCardViewModel
import com.google.gson.JsonObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Shows the board's staff for choosing, those in [selected] ticked (titleState).
 */
fun AddCardViewModel.applyUserSelection(board: BoardModel, selected: ArrayList<UserModel>) {
    viewModelScope.launch { applyUserSelectionCoroutine(board, selected) }
}

/**
 * Uploads [media] (under [folder]) and saves the edited card of [json] with their URLs; the
 * outcome (true when saved) goes to dateState.
 */
fun AddCardViewModel.doSync(media: List<MediaModel>?, folder: String, json: JsonObject) {
    flow<ApiError> { CardMediaUpdate(media, cardDetail, folder, json) }
        .flowOn(Dispatchers.IO)
        .onEach { addCardSyncCoroutine(it) }
        .launchIn(viewModelScope)
}

/**
 * Adds the new card of [json]; the outcome (true when added) goes to dateState.
 */
fun AddCardViewModel.doAdd(json: JsonObject) {
    flow<ApiError> { addCardContinuation(cardBoardSource, json) }
        .flowOn(Dispatchers.IO)
        .onEach { addCardSaveCoroutine(it) }
        .launchIn(viewModelScope)
}
