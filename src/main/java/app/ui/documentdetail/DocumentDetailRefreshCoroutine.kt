/*
 * This suspend function emits an ApiError into the view model's mutableEvents through
 * ViewModelExtensions.emitState. It is the event-stream counterpart of the mutableUiState emission
 * above.
 */
package app.ui.documentdetail

import au.com.dortelio.ui.documents.details.DocumentDetailViewModel
import base.ViewModelExtensions
import kotlin.coroutines.Continuation
import app.error.ApiError

class DocumentDetailRefreshCoroutine (
    val model : DocumentDetailViewModel ,
    c : Continuation<Unit>?
        ) : suspend (ApiError) -> Unit {
    override suspend fun invoke(e : ApiError) {
        ViewModelExtensions.emitState(
            model ,
            model.mutableEvents ,
            e
        )
    }
}
