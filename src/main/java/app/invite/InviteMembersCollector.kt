/*
 * A suspending callback that forwards each ApiError it receives, null included, to the view
 * model's events through BaseViewModel.sendEvent.
 */
package app.invite

import app.error.ApiError
import app.ui.BaseViewModel
import au.com.dortelio.ui.invitefamilymembers.InviteMembersViewModel

class InviteMembersCollector(private val model: InviteMembersViewModel) :
    suspend (ApiError?) -> Unit {
    override suspend fun invoke(value: ApiError?) {
        BaseViewModel.sendEvent(model, model.events, value, null)
    }

}
