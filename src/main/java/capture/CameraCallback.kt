package capture

import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.lifecycle.lifecycleScope
import app.camera.CameraFragment
import app.camera.ImagePreviewCoroutine
import kotlinx.coroutines.launch

/**
 * The camera page's photo result: a saved photo opens in the preview (ImagePreviewCoroutine, with
 * the photo's Uri); a failed capture is shown as a message.
 */
class CameraCallback(private val fragment: CameraFragment) : ImageCapture.OnImageSavedCallback {
    override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
        fragment.lifecycleScope.launch {
            ImagePreviewCoroutine(fragment, f0.a_2(0, outputFileResults.savedUri))()
        }
    }

    override fun onError(exception: ImageCaptureException) {
        fragment.lifecycleScope.launch { fragment.showMessage(exception.message ?: "") }
    }
}
