package quirks

import androidx.camera.core.impl.Quirks

/** The camera quirks of this device (CameraX camera2's DeviceQuirks). */
object DeviceQuirks {
    @JvmStatic
    val all: Quirks
        get() = androidx.camera.camera2.internal.compat.quirk.DeviceQuirks.getAll()

    @JvmStatic
    val quirks: Quirks
        get() = all
}
