package au.com.dortelio.ui.immunisationrecord

import androidx.lifecycle.viewModelScope
import app.belvelix.BelvelixLoadCoroutine
import app.error.ApiError
import app.sync.BelvelixUploader
import au.com.dortelio.domain.model.MediaModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Uploads the picked media (the grid's add slot has no file and is left out) and submits the
 * child's immunisation record for time; the result (true once uploaded) or the error goes to
 * events.
 */
fun BelvelixViewModel.load(
    mediaList: List<Any?>,
    childId: String,
    centreId: String,
    userId: String,
    token: String,
    centreName: String,
    centreAlias: String,
    childName: String,
    time: String
) {
    val paths = ArrayList(mediaList.filterIsInstance<MediaModel>().filter { it.mediaUrl.isNotEmpty() })
    flow<ApiError> {
        // The uploader's arguments, by what it sends: the upload tag, the child, the centre id,
        // the user id, the token, the centre name, the child's name and the time.
        BelvelixUploader(paths, repository, centreAlias, childId, centreId, userId, token, centreName, childName, time).run(this)
    }.flowOn(Dispatchers.IO)
        .onEach { BelvelixLoadCoroutine(this)(it) }
        .launchIn(viewModelScope)
}
