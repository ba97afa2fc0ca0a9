/*
 * Forwards an API error to the view model's emitError, aimed at its sharedFlow.
 */
package app.childdocument2

import app.error.ApiError
import au.com.dortelio.ui.childdocument.add.UploadChildDocumentViewModel

class UploadDocumentCoroutine(
    private val model: UploadChildDocumentViewModel
) {
    suspend fun run(error: ApiError) {
        model.emitError(model.sharedFlow, error)
    }
}
