package app.ui.documentdetail

import au.com.dortelio.ui.documents.details.DocumentDetailViewModel
import base.ViewModelExtensions
import kotlin.coroutines.Continuation
import state.DataState

class DocumentDetailRefreshCoroutine (
    val model : DocumentDetailViewModel ,
    c : Continuation<Unit>?
        ) : suspend (DataState) -> Unit {
    /**
     * Forwards each DataState it receives into the view model's refreshResult through emitState.
     */
    override suspend fun invoke(e : DataState) {
        ViewModelExtensions.emitState(
            model ,
            model.refreshResult ,
            e
        )
    }
}
