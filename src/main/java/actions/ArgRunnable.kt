package actions

import processing.SurfaceOutput

/**
 * A task with one argument, its work picked by [kind]: kind 6 closes the surface output it was
 * given (the failure path of a surface processor's task).
 */
class ArgRunnable(@JvmField val kind: Int, @JvmField val arg: Any?) : Runnable {
    override fun run() {
        when (kind) {
            6 -> (arg as SurfaceOutput).close()
        }
    }
}
