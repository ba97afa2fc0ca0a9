package app.nappyaction

import app.error.ApiError
import au.com.dortelio.ui.telrifen.NappyDetailViewModel

/** Passes each result of a nappy update on to the screen's state. */
class NappyUpdateAction(private val viewModel: NappyDetailViewModel, continuation: Any?) :
    suspend (ApiError) -> Unit {
    override suspend fun invoke(result: ApiError) {
        viewModel.emitState(viewModel.stateHolder, result)
    }
}
