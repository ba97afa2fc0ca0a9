package app.camera

import android.graphics.Color
import android.graphics.drawable.ColorDrawable

/**
 * Runnable for flash overlay UI management.
 * type=0: Removes white overlay from preview
 * type=1: Initializes camera provider
 * type=2: Applies white overlay to preview for flash effect
 */
internal class FlashOverlayTask(
    private val type: Int,
    private val fragment: app.camera.CameraFragment
) : Runnable {
    override fun run() {
        when (type) {
            0 -> {
                fragment.binding.previewView.foreground = null
            }
            1 -> {
                // Reading displayId dereferences previewView.display before the camera provider is
                // initialised.
                fragment.binding.previewView.display.displayId
                fragment.initCameraProvider()
            }
            else -> {
                // The white foreground gives a brief flash. A type 0 task clears it 5 ms later.
                fragment.binding.previewView.foreground = ColorDrawable(Color.WHITE)
                fragment.binding.previewView.postDelayed(
                    FlashOverlayTask(0, fragment),
                    5L
                )
            }
        }
    }
}
