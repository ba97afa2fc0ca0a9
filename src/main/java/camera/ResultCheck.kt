package camera

import android.hardware.camera2.TotalCaptureResult

/** A check a capture result may satisfy. */
fun interface ResultCheck {
    fun isSatisfiedBy(result: TotalCaptureResult?): Boolean
}
