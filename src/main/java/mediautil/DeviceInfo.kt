package mediautil

import android.os.Build

/** The device the media code runs on. */
object DeviceInfo {
    @JvmStatic
    val sdkLevel: Int
        get() = Build.VERSION.SDK_INT
}
