package executors

import java.util.concurrent.Executor

/** Runs tasks on [delegate] in the order they are queued. */
class QueueExecutor(private val delegate: Executor) : Executor {
    private val sequential = SequentialExecutor(delegate)

    override fun execute(command: Runnable?) {
        if (command != null) sequential.execute(command)
    }
}
