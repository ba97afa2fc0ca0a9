package app.publicmode

import au.com.dortelio.ui.publicmode.PublicModeHomeViewModel
import state.DataState
import kotlin.coroutines.Continuation

/** Hands each result of the photo upload to the view model ([emitImageResult]). */
class ImageResultCollector(private val viewModel: PublicModeHomeViewModel, completion: Continuation<*>?) : suspend (Any?) -> Unit {
    override suspend fun invoke(result: Any?) = viewModel.emitImageResult(result as DataState)
}
