/*
 * Forwards an ApiError into the view model's save state through emitState.
 */
package app.action

import app.error.ApiError
import au.com.dortelio.ui.reflections.addreflection.ReflectionViewModel

class ReflectionLoadCollector(private val viewModel: ReflectionViewModel) {
    suspend operator fun invoke(it: ApiError) {
        viewModel.emitState(viewModel.mutableSaveState, it)
    }
}
