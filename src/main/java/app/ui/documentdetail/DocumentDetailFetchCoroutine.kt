/*
 * This suspend function takes an ApiError and emits it into the view model's mutableUiState
 * through ViewModelExtensions.emitState, so the error becomes UI state.
 */
package app.ui.documentdetail

import au.com.dortelio.ui.documents.details.DocumentDetailViewModel
import base.ViewModelExtensions
import kotlin.coroutines.Continuation
import app.error.ApiError

class DocumentDetailFetchCoroutine (
    val model : DocumentDetailViewModel ,
    continuation : Continuation<Unit>?
        ) : suspend (ApiError) -> Unit {
     override suspend fun invoke(e : ApiError) {
         ViewModelExtensions.emitState(
             model ,
             model.mutableUiState ,
             e
         )
     }


}
