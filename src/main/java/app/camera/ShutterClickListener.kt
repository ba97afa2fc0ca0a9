/*
 * Handles three camera buttons by type: 0 is the shutter, 1 swaps front and back lenses, and any
 * other value toggles flash. In video mode the shutter starts or stops a CameraX recording;
 * otherwise it saves a JPEG to MediaStore and briefly whitens the preview. The lens and flash
 * handlers change fragment state and then call startCamera so the new setting takes effect.
 */
package app.camera

import android.content.ContentValues
import android.os.Build
import android.provider.MediaStore
import android.view.View
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.video.MediaStoreOutputOptions
import app.di.DrawableRes
import app.di.StringResources
import capture.CameraCallback
import java.text.SimpleDateFormat
import java.util.Locale

internal class ShutterClickListener(private val type: Int, private val fragment: app.camera.CameraFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            0 -> if (fragment.isVideoMode) {
                if (fragment.isRecording) {
                    // 检查录制时长，小于1秒忽略停止操作
                    if (System.currentTimeMillis() - fragment.recordStartMillis < 1000L) {
                        return
                    }
                    // Stopping cancels the pending auto-stop and closes the Recording, which ends
                    // it. The field is then cleared so the next tap starts a new recording.
                    fragment.mainHandler.removeCallbacks(fragment.autoStopRunnable)
                    fragment.isRecording = false
                    fragment.videoRecording?.let {
                        it.close()
                        fragment.videoRecording = null
                    }
                } else {
                    // Auto-stop is due when the output's 2-minute duration limit ends the recording.
                    fragment.mainHandler.postDelayed(fragment.autoStopRunnable, 120000L)
                    fragment.isRecording = true
                    val appName = fragment.requireContext().resources.getString(StringResources.app_name)
                    val videoFileName = "$appName" + SimpleDateFormat(
                        "yyyy-MM-dd-HH-mm-ss-SSS", Locale.US
                    ).format(System.currentTimeMillis()) + ".mp4"
                    val contentValues = ContentValues().apply {
                        put(MediaStore.Video.Media.DISPLAY_NAME, videoFileName)
                    }
                    // Output goes to the video MediaStore collection, capped at 120000 ms and at
                    // 157286400 bytes, which is 150 × 1024 × 1024.
                    val mediaStoreOutputOptions = MediaStoreOutputOptions
                        .Builder(fragment.requireActivity().contentResolver, MediaStore.Video.Media.EXTERNAL_CONTENT_URI)
                        .setContentValues(contentValues)
                        .setDurationLimitMillis(120000L)
                        .setFileSizeLimit(157286400L)
                        .build()
                    // Recording events go to recordEventListener on recordingExecutor.
                    // withAudioEnabled also records the microphone and needs the RECORD_AUDIO
                    // permission.
                    fragment.videoRecording = fragment.videoCapture.output
                        .prepareRecording(fragment.requireActivity(), mediaStoreOutputOptions)
                        .withAudioEnabled()
                        .start(fragment.recordingExecutor, fragment.recordEventListener)
                    fragment.isRecording = true
                }
                // Runs after both start and stop, but not when the early return above ignores a
                // stop.
                fragment.updateRecordingUi()
            } else {
                // A photo tap does nothing while imageCapture is null.
                fragment.imageCapture?.let { imageCapture ->
                    val photoFileName = System.currentTimeMillis().toString() + ".jpg"
                    val contentValues = ContentValues().apply {
                        put(MediaStore.Images.Media.DISPLAY_NAME, photoFileName)
                        put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
                        // RELATIVE_PATH is set only above API 28, so only Android 10 and later
                        // place the file under Pictures/ plus the app name.
                        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                            val appName = fragment.requireContext().resources.getString(StringResources.app_name)
                            put(
                                MediaStore.Images.Media.RELATIVE_PATH,
                                "Pictures/" + appName
                            )
                        }
                    }
                    val outputOptions = ImageCapture.OutputFileOptions.Builder(
                        fragment.requireContext().contentResolver, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues
                    ).build()
                    // The result goes to CameraCallback on cameraExecutor. 10 ms later,
                    // FlashOverlayTask type 2 paints the preview white and clears it 5 ms after
                    // that.
                    imageCapture.takePicture(outputOptions, fragment.cameraExecutor, CameraCallback(fragment))
                    fragment.binding.previewView.postDelayed(
                        FlashOverlayTask(2, fragment),
                        10L
                    )
                }
            }

            1 -> {
                // The button is disabled before the restart. Front becomes back, and back or any
                // other value becomes front.
                fragment.binding.switchButton.isEnabled = false
                fragment.lensFacing = if (fragment.lensFacing == CameraSelector.LENS_FACING_FRONT) CameraSelector.LENS_FACING_BACK else CameraSelector.LENS_FACING_FRONT
                fragment.startCamera()
            }

            else -> {
                // Only OFF and ON swap. Any other mode, such as FLASH_MODE_AUTO, is kept and shows
                // the off icon.
                fragment.flashMode = when (fragment.flashMode) {
                    ImageCapture.FLASH_MODE_OFF -> ImageCapture.FLASH_MODE_ON
                    ImageCapture.FLASH_MODE_ON -> ImageCapture.FLASH_MODE_OFF
                    else -> fragment.flashMode
                }
                fragment.binding.flashButton.setImageResource(
                    if (fragment.flashMode == ImageCapture.FLASH_MODE_ON) DrawableRes.ic_flash_on else DrawableRes.ic_flash_off
                )
                fragment.startCamera()
            }
        }
    }
}
