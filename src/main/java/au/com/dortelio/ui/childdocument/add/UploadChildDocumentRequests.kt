package au.com.dortelio.ui.childdocument.add

import androidx.lifecycle.viewModelScope
import app.childdocument2.UploadDocumentCoroutine
import app.dortelio.helper.AppUtils
import app.error.ApiError
import app.sync.submitChildDocument
import au.com.dortelio.domain.model.MediaModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Uploads the attached files and adds them as the child's document with its title, expiry date
 * (time) and comment (note); the result (true once added) or the error goes to sharedFlow.
 */
fun UploadChildDocumentViewModel.submitNote(
    title: String,
    time: String,
    note: String,
    childId: String,
    childName: String,
    medias: List<MediaModel>
) {
    flow<ApiError> {
        submitChildDocument(
            repository,
            childId,
            AppUtils.getCentreId(),
            AppUtils.getCentreName(),
            AppUtils.getUserId(),
            AppUtils.getUserToken(),
            childName,
            childId,
            title,
            time,
            note,
            medias
        )
    }.flowOn(Dispatchers.IO)
        .onEach { UploadDocumentCoroutine(this).run(it) }
        .launchIn(viewModelScope)
}
