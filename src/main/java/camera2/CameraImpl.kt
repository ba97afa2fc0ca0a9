package camera2

import android.util.Log
import core.StateError
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * A camera's state machine as its session callbacks drive it: [state] (9 = configuring,
 * 10 = opened), the capture session's state, the attached use cases and the current session.
 */
class CameraImpl(@JvmField val attachState: AttachState = AttachState()) {
    @JvmField
    val sessionState = MutableStateFlow(0)

    @Volatile
    var state: Int = 0
        private set

    @JvmField
    var error: StateError? = null

    @JvmField
    var captureSession: CaptureSession = CaptureSession()

    fun moveToState(newState: Int) {
        setState(newState, null, true)
    }

    fun setState(newState: Int, stateError: StateError?, notify: Boolean) {
        debugLog("Transitioning camera internal state: $state --> $newState", null)
        state = newState
        error = stateError
    }

    fun debugLog(message: String, throwable: Throwable?) {
        Log.d(TAG, "{$this} $message", throwable)
    }

    /** Closes the current session and starts a new, empty one. */
    fun resetCaptureSession() {
        debugLog("Resetting Capture Session", null)
        captureSession.close()
        captureSession = CaptureSession()
    }

    private companion object {
        const val TAG = "Camera2CameraImpl"
    }
}
