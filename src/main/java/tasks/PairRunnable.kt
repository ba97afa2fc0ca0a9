package tasks

import media.EventListener
import processing.Processor
import processing.SurfaceOutput

/**
 * A task over two values, its work picked by [kind]: kind 5 tells the listener in [second] of the
 * event of [first]; kind 21 hands a surface output ([second]) to its processor ([first]).
 */
class PairRunnable(@JvmField val kind: Int, @JvmField val first: Any?, @JvmField val second: Any?) : Runnable {
    override fun run() {
        when (kind) {
            5 -> (second as EventListener?)?.onEvent(first)
            21 -> (first as Processor).onOutputSurface(second as SurfaceOutput)
        }
    }
}
