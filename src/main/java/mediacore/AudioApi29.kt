/*
 * Sets an AudioAttributes builder's allowed capture policy, a setter added in API 29.
 */
package mediacore

import android.media.AudioAttributes

/** Audio attribute settings of API 29. */
object AudioApi29 {
    @JvmStatic
    fun configure(builder: AudioAttributes.Builder, allowedCapturePolicy: Int) {
        builder.setAllowedCapturePolicy(allowedCapturePolicy)
    }
}
