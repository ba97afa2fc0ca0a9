package app.board

import app.error.ApiError
import au.com.dortelio.ui.board.boarddetails.BoardDetailsViewModel

    // Forwards each collected result to the board events flow
    fun BoardDetailsViewModel.fetchBoard(): suspend (ApiError) -> Unit = { params ->
        emitResult(events, params)
    }
