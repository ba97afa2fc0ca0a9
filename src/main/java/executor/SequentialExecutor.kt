package executor

import app.ads2.TaskRunner
import java.util.ArrayDeque
import java.util.concurrent.Executor

/**
 * Runs the tasks given to it one at a time, in order, on [executor]: one drain of [queue]
 * (TaskRunner kind 6) runs them; [workerRunningState] is 4 while a drain runs, 1 when idle.
 */
class SequentialExecutor(private val executor: Executor) : Executor {
    @JvmField val queue = ArrayDeque<Runnable>()
    @JvmField var workerRunningState = 1
    @JvmField var workerRunCount = 0L
    private val worker = TaskRunner(6, this)

    override fun execute(task: Runnable) {
        synchronized(queue) {
            queue.add(task)
            // A running drain takes the task when it gets to it.
            if (workerRunningState == 4) return
        }
        executor.execute(worker)
    }
}
