/*
 * Opens PreviewActivity for a local image, taking mediaUrl from uriHolder's Uri when present and
 * from mediaStoreUtils' path otherwise.
 */
package app.camera

import android.content.Intent
import android.net.Uri
import au.com.dortelio.domain.model.MediaModel
import au.com.dortelio.ui.camera.CameraActivity
import au.com.dortelio.ui.preview.PreviewActivity

internal class ImagePreviewCoroutine(
    private val fragment: app.camera.CameraFragment,
    private val uriHolder: f0.a_2
) {
    suspend operator fun invoke() {
        val rawPath = fragment.mediaStoreUtils.L()
        val finalPath = (uriHolder.L as Uri?)?.toString() ?: rawPath

        // Nothing opens unless both strings are non-empty; data always keeps the raw path.
        if (!rawPath.isNullOrEmpty() && !finalPath.isNullOrEmpty()) {
            val media = MediaModel().copy(
                mediaType = "image", data = rawPath,
                mediaUrl = finalPath
            )
            // The launch casts the host to CameraActivity and uses its resultLauncher when set,
            // else starts the preview without a result.
            val intent = android.content.Intent(fragment.baseActivity, PreviewActivity::class.java)
            intent.putExtra("intent_preview_media", media)
            intent.putExtra("intent_preview_is_local", true)
            intent.putExtra("intent_preview_has_button", true)
            (fragment.baseActivity as au.com.dortelio.ui.camera.CameraActivity).resultLauncher?.launch(intent) ?: fragment.baseActivity.startActivity(intent)
        }
    }
}
