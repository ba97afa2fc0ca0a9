package app.camera

import android.util.Log

/**
 * A camera's open/close state as its config-and-close step reads it: the pending flags, the state,
 * the sessions still open, the error code and what handles it.
 */
class ResultConsumer(@JvmField val errorHandler: ErrorHandler) {
    @JvmField var configAndClosePending: Boolean = false
    @JvmField var configAndCloseActive: Boolean = false
    @JvmField var state: Int = 0
    @JvmField var errorCode: Int = 0
    @JvmField val pendingSessions: MutableList<Any?> = ArrayList()

    fun debugLog(message: String, throwable: Throwable?) {
        Log.d("Camera2CameraImpl", "{$this} $message", throwable)
    }

    fun finishClose() {
        state = 2
    }

    fun open(fromScheduledCameraReopen: Boolean) {
        state = 7
    }

    /** Handles the camera's error. */
    fun interface ErrorHandler {
        fun handle()
    }

    companion object {
        @JvmStatic
        fun errorName(errorCode: Int): String = when (errorCode) {
            0 -> "ERROR_NONE"
            1 -> "ERROR_CAMERA_IN_USE"
            2 -> "ERROR_MAX_CAMERAS_IN_USE"
            3 -> "ERROR_CAMERA_DISABLED"
            4 -> "ERROR_CAMERA_DEVICE"
            5 -> "ERROR_CAMERA_SERVICE"
            else -> "UNKNOWN ERROR"
        }
    }
}
