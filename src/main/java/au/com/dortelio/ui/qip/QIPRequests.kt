@file:JvmName("QIPRequests")

package au.com.dortelio.ui.qip

import androidx.lifecycle.viewModelScope
import app.error.ApiError
import app.sync.UploadMediaElement
import app.sync.getQip
import au.com.dortelio.domain.model.MediaModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import qip.emitEvent
import qip.emitUiState

/**
 * Loads the centre's quality improvement plan into uiState (loading, then the QipModel).
 */
fun QIPViewModel.loadQip(centreId: String, userId: String, token: String) {
    getQip(repository, centreId, userId, token)
        .flowOn(Dispatchers.Default)
        .onEach { emitUiState(this, it) }
        .launchIn(viewModelScope)
}

/**
 * Uploads [media] as the images of quality area [element] (qa1Images .. qa7Images) of the plan;
 * the outcome (UpdateQipResult with [code], the area's 111 .. 117) goes to events.
 */
fun QIPViewModel.uploadQaMedia(media: List<MediaModel>?, element: String, code: Int) {
    val prefs = app.dortelio.helper.AppHelper.prefs
    val centreId = prefs?.getString("pref_centre_id", "").orEmpty()
    val userId = prefs?.getString("pref_user_id", "").orEmpty()
    val token = prefs?.getString("pref_user_tkn", "").orEmpty()
    val folder = prefs?.getString("pref_centre_alias", "").orEmpty() + "/"
    flow<ApiError> {
        UploadMediaElement(media, settings, folder, centreId, userId, token, element, code)(this)
    }
        .flowOn(Dispatchers.IO)
        .onEach { emitEvent(this, it) }
        .launchIn(viewModelScope)
}
