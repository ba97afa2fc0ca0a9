package mediautil

import android.os.Build

/** The platform the player runs on. */
object Platform {
    @JvmStatic
    val sdkInt: Int
        get() = Build.VERSION.SDK_INT
}
