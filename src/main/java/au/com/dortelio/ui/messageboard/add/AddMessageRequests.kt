package au.com.dortelio.ui.messageboard.add

import androidx.lifecycle.viewModelScope
import app.dortelio.helper.AppUtils
import app.error.ApiError
import app.sync.SendMessageCoroutine
import au.com.dortelio.domain.model.MediaModel
import au.com.dortelio.domain.model.UserModel
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import messageboard.addMessageCollectorCoroutine

/**
 * Posts a message (or, with [postId], saves the edit of one) with its media and the staff it is
 * for ([staffNames] is their names joined); the result goes to the events.
 */
fun AddMessageViewModel.sendMessage(
    medias: List<MediaModel>,
    staffs: ArrayList<UserModel>,
    postId: String?,
    text: String,
    staffNames: String,
) {
    flow<ApiError> {
        SendMessageCoroutine(
            this, medias, screenParams, AppUtils.getCentreAliasPath(), "", postId, AppUtils.getCentreId(),
            AppUtils.getCentreName(), AppUtils.getUserId(), AppUtils.getUserToken(), AppUtils.getFullName(), text, staffs
        )
    }.onEach { addMessageCollectorCoroutine(this, it) }
        .launchIn(viewModelScope)
}
