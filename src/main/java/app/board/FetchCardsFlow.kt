package app.board

import app.error.ApiError
import au.com.dortelio.ui.board.boarddetails.BoardDetailsViewModel

    // Forwards each collected result to the effects flow
    fun BoardDetailsViewModel.fetchCards(): suspend (ApiError) -> Unit = { params ->
        emitResult(effects, params)
    }
