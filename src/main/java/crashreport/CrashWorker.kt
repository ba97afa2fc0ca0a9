package crashreport

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.concurrent.Executor

/** A serial worker of the crash reporter: each job runs after the tail task, under [lock]. */
class CrashWorker(@JvmField val executor: Executor) {
    @JvmField val lock = Any()
    @JvmField var tail: TailTask = TailTask(Tasks.forResult(null))

    /** Runs [runnable] after the work queued so far. */
    fun submit(runnable: Runnable) {
        synchronized(lock) {
            tail = TailTask(tail.task.continueWith(executor) { runnable.run(); null })
        }
    }

    /** The last task queued. */
    class TailTask(@JvmField val task: Task<Any?>) {
        fun continueAfter(executor: Executor, continuation: com.google.android.gms.tasks.Continuation<Any?, Task<Any?>>): Task<Any?> =
            task.continueWithTask(executor, continuation)
    }
}
