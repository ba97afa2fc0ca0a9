package app.camera

import java.util.concurrent.Executor

/** The camera library's runtime: the executor its initialisation runs on and whether it is up. */
class CameraRuntime(@JvmField val executor: Executor) {
    @Volatile
    @JvmField
    var initialized: Boolean = false
}
