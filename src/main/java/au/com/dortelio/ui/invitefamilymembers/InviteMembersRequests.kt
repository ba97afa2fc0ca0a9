package au.com.dortelio.ui.invitefamilymembers

import androidx.lifecycle.viewModelScope
import app.dortelio.helper.AppUtils
import app.error.ApiError
import app.invite.InviteMembersCollector
import app.sync.inviteFamilyMember
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/*
 * The invite-family-members screen's request: the result of the invitation goes to events.
 */

/** Invites a family member (families/invite) for the signed-in parent's family. */
fun InviteMembersViewModel.prepareInviteFamilyMembers(
    firstName: String,
    surname: String,
    email: String,
    relationship: String,
    access: String
) {
    flow<Any> {
        repository.inviteFamilyMember(
            this, AppUtils.getCentreId(), AppUtils.getUserId(), AppUtils.getUserToken(),
            firstName, surname, email, relationship, access
        )
    }.flowOn(Dispatchers.IO)
        .onEach { InviteMembersCollector(this)(it as ApiError) }
        .launchIn(viewModelScope)
}
