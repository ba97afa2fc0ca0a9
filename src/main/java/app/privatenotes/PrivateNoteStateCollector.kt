/*
 * Forwards each error value, possibly null, to emitState along with the view model's notes state.
 */
package app.privatenotes

import app.error.ApiError
import app.ui.emitState
import au.com.dortelio.ui.privatenotes.list.PrivateNoteViewModel

class PrivateNoteStateCollector(val viewModel: PrivateNoteViewModel) {

    suspend fun collect(value: ApiError?) {
        emitState(viewModel, viewModel.notesState, value)
    }
}
