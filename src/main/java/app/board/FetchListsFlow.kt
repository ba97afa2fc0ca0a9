package app.board

import app.error.ApiError
import au.com.dortelio.ui.board.boarddetails.BoardDetailsViewModel

    // Forwards each collected result to the ui state flow
    fun BoardDetailsViewModel.fetchLists(): suspend (ApiError) -> Unit = { params ->
        emitResult(uiState, params)
    }
