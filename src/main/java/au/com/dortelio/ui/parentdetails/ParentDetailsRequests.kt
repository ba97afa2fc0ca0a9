package au.com.dortelio.ui.parentdetails

import androidx.lifecycle.viewModelScope
import app.error.ApiError
import app.parentdetails.ParentDetailsFeedLoader
import app.parentdetails.ParentDetailsLoader
import app.sync.submitParent
import au.com.dortelio.domain.model.MediaModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/*
 * The my-details screen's requests: the parent's details go to events, the result of saving them
 * to alerts.
 */

/** Loads the signed-in parent's details (parents/get). */
fun ParentDetailsViewModel.initialize(centreId: String, userId: String, tokenId: String) {
    parentPreferences.loadParent(centreId, userId, tokenId)
        .onEach { ParentDetailsLoader(this)(it) }
        .launchIn(viewModelScope)
}

/**
 * Saves details (the ten boxes in submitParent's order) with the photo of imageUris, uploaded
 * under centreAlias.
 */
fun ParentDetailsViewModel.submit(
    imageUris: List<MediaModel>,
    details: Array<String>,
    centreId: String,
    userId: String,
    tokenId: String,
    centreAlias: String
) {
    flow<ApiError> {
        submitParent(imageUris, parentRepository, centreAlias, centreId, userId, tokenId, details)
    }.flowOn(Dispatchers.IO)
        .onEach { ParentDetailsFeedLoader(this)(it) }
        .launchIn(viewModelScope)
}
