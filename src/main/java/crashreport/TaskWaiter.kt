package crashreport

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.concurrent.TimeUnit

/** Waits for a task, at most 4 seconds (a timeout throws TimeoutException). */
object TaskWaiter {
    @JvmStatic
    fun await(task: Task<*>): Any? = Tasks.await(task, 4, TimeUnit.SECONDS)
}
