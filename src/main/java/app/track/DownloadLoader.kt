package app.track

import coroutines.CoroutineLauncher
import app.media.upload.BatchUploadJob
import app.state.ViewState
import au.com.dortelio.ui.base.viewmodel.DownloadViewModel

suspend fun DownloadLoader(
   viewModel: DownloadViewModel,
   currentDownloads: List<DownloadEntity>,
) {
   // Progress is emitted before the batch job so the view shows loading while runScoped suspends.
   viewModel.mutableDownloadState.emit(ViewState(isProgress = true))
   val result = CoroutineLauncher.runScoped(
      BatchUploadJob(currentDownloads, viewModel.downloadManager)
   )

   viewModel.mutableDownloadState.emit(ViewState(empty = result))
}
