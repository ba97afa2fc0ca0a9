package app.publicmode

import au.com.dortelio.ui.publicmode.PublicModeViewModel
import state.DataState
import kotlin.coroutines.Continuation

/** Hands each result of the visitor list to the view model ([emitVisitorsResult]). */
class VisitorsResultCollector(private val viewModel: PublicModeViewModel, completion: Continuation<*>?) : suspend (Any?) -> Unit {
    override suspend fun invoke(result: Any?) = viewModel.emitVisitorsResult(result as DataState)
}
