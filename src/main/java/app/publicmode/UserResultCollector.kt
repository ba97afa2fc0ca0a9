package app.publicmode

import au.com.dortelio.ui.publicmode.PublicModeHomeViewModel
import state.DataState
import kotlin.coroutines.Continuation

/** Hands each result of the user's profile to the view model ([emitUserResult]). */
class UserResultCollector(private val viewModel: PublicModeHomeViewModel, completion: Continuation<*>?) : suspend (Any?) -> Unit {
    override suspend fun invoke(result: Any?) = viewModel.emitUserResult(result as DataState)
}
