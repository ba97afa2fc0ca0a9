/*
 * Passes an ApiError to BaseViewModel.sendError along with the private note view model, its
 * eventsFlow and a null final argument.
 */
package app.dialog

import app.error.ApiError
import app.ui.BaseViewModel
import au.com.dortelio.ui.privatenotes.add.AddPrivateNoteViewModel

class PrivateNoteLoader(private val model: AddPrivateNoteViewModel) : suspend (ApiError) -> Unit {
    override suspend fun invoke(item: ApiError) {
        BaseViewModel.sendError(model, model.eventsFlow, item, null)
    }
}
