package app.collage

import androidx.lifecycle.viewModelScope
import app.error.ApiPayloadError
import app.remote.QueryWithLimit
import app.ui.click.toMediaModel
import au.com.dortelio.domain.model.MediaModel
import au.com.dortelio.entity.MediaEntity
import au.com.dortelio.ui.base.viewmodel.DownloadViewModel
import au.com.dortelio.ui.childrencollage.CollageViewModel
import com.shared.domain.DataState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Loads page (20 a page, counted from 0) of the children's collage pictures (timeline/getcollage)
 * into collageFlow: loading, then the pictures with the page, or the error.
 */
fun CollageViewModel.fetchCollage(page: Int, userId: String, token: String, centreId: String) {
    // The request runs on IO; the states are emitted on the main thread, as the screen's other flows
    // are, so an answer reaches the screen once it is listening (it starts listening after initData).
    viewModelScope.launch {
        collageFlow.emit(DataState.Loading)
        val api = repository.api.api
        val result = withContext(Dispatchers.IO) { api.runSafely { QueryWithLimit(api, userId, token, centreId, page * 20)() } }
        if (result is ApiPayloadError) {
            @Suppress("UNCHECKED_CAST")
            val list: List<MediaModel>? = (result.payload as List<MediaEntity>?)?.map { it.toMediaModel() }
            collageFlow.emit(DataState.Success(Pair(list, page)))
        } else {
            collageFlow.emit(DataState.Error(result.message ?: ""))
        }
    }
}

/** Saves images (their URLs) to the device, telling progress: loading, then done or the error. */
fun DownloadViewModel.initDownload(images: List<String>) {
    viewModelScope.launch(Dispatchers.IO) {
        _progress.emit(DataState.Loading)
        if (downloadManager.saveMedia(images)) {
            _progress.emit(DataState.Success(images.size))
        } else {
            _progress.emit(DataState.Error(""))
        }
    }
}
