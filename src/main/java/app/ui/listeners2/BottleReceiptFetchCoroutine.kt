/*
 * This suspend function emits a DataState into the bottle receipt view model's fetchResult through
 * ViewModelExtensions.emitState.
 */
package app.ui.listeners2

import au.com.dortelio.ui.bottlereceipt.BottleReceiptViewModel
import base.ViewModelExtensions
import kotlin.coroutines.Continuation
import state.DataState

class BottleReceiptFetchCoroutine (
    val model : BottleReceiptViewModel ,
    continuation: Continuation<Unit>?
) : suspend (DataState) -> Unit {
    override suspend fun invoke(e : DataState) {
        ViewModelExtensions.emitState(
            model ,
            model.fetchResult ,
            e
        )
    }
}
