package app.cameracompat

import android.hardware.camera2.CameraManager

/** Runs a camera availability callback on its executor. */
class AvailabilityCallbackExecutor(@JvmField val callback: CameraManager.AvailabilityCallback)
