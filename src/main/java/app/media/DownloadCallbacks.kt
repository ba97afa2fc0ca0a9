/*
 * Acts as PreviewFragment's callbacks in three roles. As an activity-result callback it may
 * download the fragment's url, and as the document viewer's listener it hides progress when
 * loading ends, showing a retry message first on error.
 */
package app.media

import app.di.StringResources
import app.track.DownloadLoader
import androidx.activity.result.ActivityResultCallback
import com.github.barteksc.pdfviewer.listener.OnErrorListener
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class DownloadCallbacks(val owner: PreviewFragment) : ActivityResultCallback<Boolean>,
	OnErrorListener, OnLoadCompleteListener {
	// Starts the download only when the result is true
	override fun onActivityResult(result: Boolean) {
		val download = result
		if (download) {
			val downloadViewModel = owner.viewModel
			val list = listOf(owner.url)
			// Launched in the view model's scope, so the download follows the view model's
			// lifetime rather than this callback's.
			downloadViewModel.viewModelScope.launch { app.track.DownloadLoader(downloadViewModel, list) }
		}
	}

	override fun onError(t: Throwable) {
		owner.showMessage(StringResources.error_try_again)
		owner.hideProgress()
	}

	override fun loadComplete(nbPages: Int) {
		owner.hideProgress()
	}
}
