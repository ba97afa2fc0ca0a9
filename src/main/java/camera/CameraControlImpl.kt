package camera

import android.hardware.camera2.CameraCharacteristics
import androidx.camera.camera2.internal.compat.CameraCharacteristicsCompat

/** Camera control helpers. */
object CameraControlImpl {
    /** [preferredMode] when the camera supports it, else ON (1), else OFF (0). */
    @JvmStatic
    fun getSupportedAeMode(characteristics: CameraCharacteristicsCompat, preferredMode: Int): Int {
        val modes = characteristics.get(CameraCharacteristics.CONTROL_AE_AVAILABLE_MODES) ?: return 0
        if (modes.contains(preferredMode)) return preferredMode
        return if (modes.contains(1)) 1 else 0
    }
}
