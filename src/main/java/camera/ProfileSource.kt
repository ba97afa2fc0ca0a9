package camera

import android.media.CamcorderProfile

/** The camcorder profiles of the device's cameras. */
interface ProfileSource {
    fun hasProfile(cameraId: Int, quality: Int): Boolean
    fun getProfile(cameraId: Int, quality: Int): CamcorderProfile?
}
