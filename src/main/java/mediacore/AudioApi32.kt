/*
 * Sets an AudioAttributes builder's spatialization behavior, a setter added in API 32.
 */
package mediacore

import android.media.AudioAttributes

/** Audio attribute settings of API 32. */
object AudioApi32 {
    @JvmStatic
    fun configure(builder: AudioAttributes.Builder, spatializationBehavior: Int) {
        builder.setSpatializationBehavior(spatializationBehavior)
    }
}
