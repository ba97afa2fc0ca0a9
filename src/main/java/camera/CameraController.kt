package camera

import android.util.Log

/**
 * A camera's use-case side: the repeating use case, the attach state of its use cases, and the
 * capture session updated from them.
 */
class CameraController {
    @JvmField var repeatingUseCase: Any? = null
    @JvmField val attachState = AttachState()
    @JvmField var sessionUpdates: Int = 0

    fun log(message: String, throwable: Throwable?) {
        Log.d("Camera2CameraImpl", "{$this} $message", throwable)
    }

    /** Rebuilds the capture session from the active use cases. */
    fun updateCaptureSession() {
        sessionUpdates++
    }

    /** The use cases by id, whether each is attached and active. */
    class AttachState {
        @JvmField val useCaseInfos: MutableMap<Any?, Any?> = LinkedHashMap()

        fun isUseCaseAttached(useCaseId: String): Boolean =
            (useCaseInfos[useCaseId] as capture.UseCaseInfo?)?.attached ?: false
    }

    companion object {
        /** The id a use case is kept under. */
        @JvmStatic
        fun useCaseId(useCase: Any): String = useCase.javaClass.simpleName + useCase.hashCode()
    }
}
