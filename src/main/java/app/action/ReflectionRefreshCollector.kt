package app.action

import app.error.ApiError
import au.com.dortelio.ui.reflections.addreflection.ReflectionViewModel

/**
 * Sends refresh errors to the form state.
 */
class ReflectionRefreshCollector(private val viewModel: ReflectionViewModel) {
    suspend operator fun invoke(it: ApiError) {
        viewModel.emitState(viewModel.mutableFormState, it)
    }
}
