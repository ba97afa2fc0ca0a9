package app.childdocument

import app.error.ApiError
import au.com.dortelio.ui.childdocument.ChildDocumentViewModel

/**
 * The view model's own state is passed, so the error is reported there.
 */
suspend fun ChildDocumentCoroutine(viewModel: ChildDocumentViewModel, error: ApiError) { viewModel.handleError(viewModel.mutableState, error) }
