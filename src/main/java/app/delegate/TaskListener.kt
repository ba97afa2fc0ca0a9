package app.delegate

import com.google.android.gms.tasks.Task

/** Runs when a task completes and gives the next result. */
interface TaskListener {
    @Throws(java.io.IOException::class)
    fun handleTaskResult(task: Task<Any?>): Any?
}
