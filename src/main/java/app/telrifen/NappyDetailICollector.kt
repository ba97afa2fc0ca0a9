package app.telrifen

import app.error.ApiError
import au.com.dortelio.ui.telrifen.NappyDetailViewModel

/**
 * Hands each result of loading the nappy changes to the view model's events.
 */
class NappyDetailICollector(private val viewModel: NappyDetailViewModel) : suspend (Any?) -> Unit {

    override suspend fun invoke(result: Any?) = viewModel.sendToEvents(result as ApiError)
}
