package continuations

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.concurrent.Callable

/**
 * A task continuation, picked by [kind]: kind 9 runs the job in [target] (a Callable) after the
 * previous task, whatever its outcome, and gives the job's result.
 */
class MultiContinuation(@JvmField val kind: Int, @JvmField val target: Any?) : Continuation<Any?, Task<Any?>> {
    override fun then(task: Task<Any?>): Task<Any?> = when (kind) {
        9 -> Tasks.forResult((target as Callable<*>).call())
        else -> task
    }
}
