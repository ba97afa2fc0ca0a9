/*
 * Hands queued tasks to the delegate one at a time: while a task is active, later ones wait until
 * scheduleNext is called again.
 */
package executors

import app.dispatch4.TaskRunnable
import java.util.ArrayDeque
import java.util.concurrent.Executor

/** Runs its tasks one after another, in order, on [delegate]. */
class SequentialExecutor(private val delegate: Executor) : Executor {
    private val queue = ArrayDeque<Runnable>()
    private var active: Runnable? = null

    @Synchronized
    override fun execute(command: Runnable) {
        queue.add(command)
        // Only an idle executor starts the task here.
        if (active == null) scheduleNext()
    }

    @Synchronized
    fun scheduleNext() {
        val next = queue.poll()
        // An empty queue leaves active null, so the next execute starts its task at once.
        active = next
        if (next != null) delegate.execute(TaskRunnable(2, this, next))
    }
}
