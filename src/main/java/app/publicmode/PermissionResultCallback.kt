package app.publicmode

import androidx.activity.result.ActivityResultCallback
import com.canhub.cropper.CropImageView.CropResult as UnsignedInjuryResult
import au.com.dortelio.ui.publicmode.VisitorSignInFragment

internal class PermissionResultCallback(
    val fragment: VisitorSignInFragment,
    val id: Int
) : ActivityResultCallback<Any?> {
    /**
     * id 0 expects a map of permission results; any other id expects a crop result (the visitor's
     * photo), whose file path is submitted with the sign-in.
     */
    override fun onActivityResult(result: Any?) {
        when (id) {
            0 -> {
                val resultMap = result as Map<String, Boolean>
                // Only continue when every requested permission was granted
                if (resultMap.entries.all { it.value }) {
                    fragment.launchImageCropper()
                }
            }

            else -> {
                val injuryResult = result as UnsignedInjuryResult
                // Submits only when the crop has no error; otherwise the result is dropped.
                if (injuryResult.error == null) {
                    val signature = injuryResult.getUriFilePath(fragment.requireBaseActivity(), false) ?: return
                    fragment.submitSignIn(signature)
                }
            }
        }
    }
}
