/*
 * Wraps a value in a Task already completed successfully with it.
 */
package app.util

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

/** Completed tasks. */
object TaskResults {
    @JvmStatic
    fun forResult(value: Any?): Task<Any?> = Tasks.forResult(value)
}
