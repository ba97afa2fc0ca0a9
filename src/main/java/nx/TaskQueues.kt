package nx

import okhttp3.internal.concurrent.TaskQueue

/** Runs tasks on the HTTP client's task queues. */
object TaskQueues {
    /** Runs [task] on [queue] (an OkHttp TaskQueue) as a task named [name]. */
    @JvmStatic
    fun execute(queue: Any?, name: String, task: () -> Any?) {
        (queue as TaskQueue).execute(name) { task() }
    }
}
