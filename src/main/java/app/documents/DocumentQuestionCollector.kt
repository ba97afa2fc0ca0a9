/*
 * Feeds each emitted error into the view model's handleError, together with its mutableEvents
 * target.
 */
package app.documents

import app.error.ApiError
import au.com.dortelio.ui.documents.questions.DocumentQuestionViewModel

/**
 * The unchecked cast means any item that is not an ApiError, including null, throws instead of
 * being ignored.
 */
suspend fun collectDocumentQuestion(
    model: DocumentQuestionViewModel,
    item: Any?,
) {
    (item as ApiError).let { apiError ->
        model.let {
            it.handleError(it.mutableEvents, apiError)
        }
    }
}

/**
 * The collector of a document's answers submission: hands each result to [collectDocumentQuestion].
 */
class DocumentQuestionCollector(
    private val model: DocumentQuestionViewModel,
    continuation: Any?
) : suspend (Any?) -> Unit {
    override suspend fun invoke(item: Any?) = collectDocumentQuestion(model, item)
}
