/*
 * Gives the device's SDK level, read once at load, and names for track-type numbers.
 */
package media

import android.os.Build

/** Platform facts and names of the media code. */
object MediaUtil {
    @JvmField
    val SDK_INT: Int = Build.VERSION.SDK_INT

    /**
     * For example, 10003 gives "custom (10003)"; 7 to 9999, or anything below -2, gives "?".
     */
    @JvmStatic
    fun trackTypeName(trackType: Int): String = when (trackType) {
        -2 -> "none"
        -1 -> "unknown"
        0 -> "default"
        1 -> "audio"
        2 -> "video"
        3 -> "text"
        4 -> "image"
        5 -> "metadata"
        6 -> "camera motion"
        else -> if (trackType >= 10000) "custom ($trackType)" else "?"
    }
}
