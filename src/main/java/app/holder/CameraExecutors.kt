package app.holder

import androidx.camera.core.impl.utils.executor.CameraXExecutors
import java.util.concurrent.Executor

/** The executors camera callbacks run on (CameraX's). */
object CameraExecutors {
    @JvmStatic
    fun mainThread(): Executor = CameraXExecutors.mainThreadExecutor()
}
