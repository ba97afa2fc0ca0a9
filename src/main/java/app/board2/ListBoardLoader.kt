/*
 * Passes an ApiError to the view model's handleResult together with its uiState.
 */
package app.board2

import app.error.ApiError
import au.com.dortelio.ui.board.listboard.ListBoardViewModel

class ListBoardLoader(val viewModel: ListBoardViewModel) {
    suspend fun load(it: ApiError) {
        viewModel.handleResult(viewModel.uiState, it)
    }
}
