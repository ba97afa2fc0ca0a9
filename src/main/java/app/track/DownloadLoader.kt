package app.track

import app.model.RequestOptions
import state.ViewState
import au.com.dortelio.ui.base.viewmodel.DownloadViewModel

suspend fun DownloadLoader(
   viewModel: DownloadViewModel,
   currentDownloads: List<String>,
) {
   // Progress is emitted before the batch job so the view shows loading while the download runs.
   viewModel.mutableDownloadState.emit(ViewState(isLoading = true))
   val result = viewModel.downloadManager.saveMedia(currentDownloads)

   viewModel.mutableDownloadState.emit(RequestOptions(extra = result))
}
