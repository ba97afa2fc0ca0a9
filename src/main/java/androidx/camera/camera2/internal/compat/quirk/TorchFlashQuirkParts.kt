package androidx.camera.camera2.internal.compat.quirk

import androidx.camera.camera2.internal.compat.CameraCharacteristicsCompat

/** The camera characteristics the torch-for-3A quirk was made from (its private field). */
val TorchFlashRequiredFor3aUpdateQuirk.cameraCharacteristics: CameraCharacteristicsCompat
    get() = TorchFlashRequiredFor3aUpdateQuirk::class.java.getDeclaredField("mCameraCharacteristics")
        .apply { isAccessible = true }
        .get(this) as CameraCharacteristicsCompat
