package crashreport

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.concurrent.Executor

/** A serial worker of the crash reporter: each job runs after the [tail] task, under [lock]. */
class CrashWorker(@JvmField val executor: Executor) {
    @JvmField val lock = Any()
    @JvmField var tail: Task<Any?> = Tasks.forResult(null)

    /** Runs [runnable] after the work queued so far. */
    fun submit(runnable: Runnable) {
        synchronized(lock) {
            tail = tail.continueWith(executor) { runnable.run(); null }
        }
    }
}

/** Chains [continuation] after this task on [executor], whatever this task's outcome. */
fun Task<Any?>.continueAfter(executor: Executor, continuation: Continuation<Any?, Task<Any?>>): Task<Any?> =
    continueWithTask(executor, continuation)
