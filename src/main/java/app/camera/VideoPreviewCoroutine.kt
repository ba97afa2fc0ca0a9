/*
 * Opens PreviewActivity for a finished video, using the Finalize event's output Uri as both the
 * media data and its URL.
 */
package app.camera

import android.content.Intent
import androidx.camera.video.VideoRecordEvent
import au.com.dortelio.domain.model.MediaModel
import au.com.dortelio.ui.camera.CameraActivity
import au.com.dortelio.ui.preview.PreviewActivity
import app.di.StringResources

internal class VideoPreviewCoroutine(private val fragment: app.camera.CameraFragment, private val capture: VideoRecordEvent) {
    suspend operator fun invoke() {
        val latestPath = fragment.mediaStoreUtils.L()
        // Nothing happens when mediaStoreUtils.L() returns null; otherwise the hint text is reset
        // and the preview is launched through resultLauncher or startActivity.
        if (latestPath != null) {
            // The cast requires a VideoRecordEvent.Finalize; any other event type throws
            // ClassCastException.
            val videoPath = (capture as VideoRecordEvent.Finalize).outputResults.outputUri.toString()
            val media = MediaModel().copy(mediaType = "video", data = videoPath, mediaUrl = videoPath)
            fragment.binding.hintText.setText(StringResources.hold_for_record)
            val intent = Intent(fragment.baseActivity, PreviewActivity::class.java)
            intent.putExtra("intent_preview_media", media)
            intent.putExtra("intent_preview_is_local", true)
            intent.putExtra("intent_preview_has_button", true)
            (fragment.baseActivity as au.com.dortelio.ui.camera.CameraActivity).resultLauncher?.launch(intent) ?: fragment.baseActivity.startActivity(intent)
        }
    }
}
