package processing

import java.util.concurrent.Executor
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.atomic.AtomicBoolean

/** A surface processor: runs its tasks on [executor] until [released]; holds its output surfaces. */
class Processor(private val executor: Executor) {
    @JvmField
    val released = AtomicBoolean(false)

    @JvmField
    val outputs = ArrayList<SurfaceOutput>()

    fun onOutputSurface(output: SurfaceOutput) {
        outputs.add(output)
    }

    /** Runs [task] on the executor; [onFailure] runs when the task is rejected. */
    fun submit(task: Runnable, onFailure: Runnable) {
        try {
            executor.execute {
                if (released.get()) onFailure.run() else task.run()
            }
        } catch (e: RejectedExecutionException) {
            onFailure.run()
        }
    }
}
