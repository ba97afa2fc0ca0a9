package au.com.dortelio.ui.documents.staffadd

import androidx.lifecycle.viewModelScope
import app.dortelio.helper.AppUtils
import app.error.ApiError
import app.sync.DocumentUploadCoroutine
import au.com.dortelio.domain.model.MediaModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Uploads [medias] and adds them as the signed-in staff member's own document ([title],
 * [description], category [categoryName]); the outcome (true when added) goes to events.
 */
fun StaffAddDocumentViewModel.addNewDocument(
    medias: List<MediaModel>?,
    title: String,
    description: String,
    categoryName: String
) {
    val userId = AppUtils.getUserId()
    flow<Any?> {
        DocumentUploadCoroutine(
            medias, componentBundle, userId, AppUtils.getCentreId(), AppUtils.getCentreName(),
            userId, AppUtils.getUserToken(), title, description, categoryName
        ).run(this)
    }
        .flowOn(Dispatchers.IO)
        .onEach { handleResult(mutableEvents, it as ApiError) }
        .launchIn(viewModelScope)
}
