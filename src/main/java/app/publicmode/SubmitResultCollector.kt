package app.publicmode

import au.com.dortelio.ui.publicmode.PublicModeHomeViewModel
import state.DataState
import kotlin.coroutines.Continuation

/** Hands each result of the form submission to the view model ([emitSubmitResult]). */
class SubmitResultCollector(private val viewModel: PublicModeHomeViewModel, completion: Continuation<*>?) : suspend (Any?) -> Unit {
    override suspend fun invoke(result: Any?) = viewModel.emitSubmitResult(result as DataState)
}
