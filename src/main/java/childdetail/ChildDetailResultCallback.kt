/*
 * Handles results for the child detail screen: type 0 gets a permission map and opens the cropper
 * only if nothing was denied. Any other type gets a crop result and, for a successful crop with a
 * file path and a loaded child, starts the picture upload on the view model's scope.
 */
package childdetail

import androidx.lifecycle.viewModelScope
import app.ui.CallbackListener
import com.canhub.cropper.CropImageView.CropResult as ImageCropResult
import kotlinx.coroutines.launch

class ChildDetailResultCallback(val fragment: ChildDetailFragment, val callbackType: Int) :
    CallbackListener {
    override fun onResult(result: Any?) {
        when (callbackType) {

            0 -> {
                // An empty map counts as nothing denied, so the cropper opens.
                if ((result as Map<*, *>).entries.isEmpty()) {
                    fragment.openCropper()
                    return
                } else {
                    // open the cropper only when every permission was granted
                    result.entries.forEach {
                        // The first false entry ends the handler without opening the cropper.
                        if (!(it.value as Boolean)) {
                            return
                        }
                    }
                    fragment.openCropper()
                }
            }

            else -> {
                result as ImageCropResult
                // A crop that reports an error is dropped without feedback.
                if (result.error == null) {
                    val uri = result.getUriFilePath(fragment.requireContext())
                    val child = fragment.child
                    if (child != null && !uri.isNullOrEmpty()) {
                        val viewModel = fragment.childViewModel
                        // viewModelScope ties the upload to the view model's life rather than the
                        // fragment view's.
                        viewModel.viewModelScope.launch {
                            uploadChildPictureCoroutine(
                                viewModel,
                                uri, child.id
                            )
                        }
                    }
                }
            }
        }
    }

}
