package app.tasks

import com.google.android.gms.tasks.Task

/** Runs when a task completes and gives the next result. */
interface TaskListener {
    fun onTaskComplete(task: Task<Any?>): Any? = throw UnsupportedOperationException("No task continuation in this role")
}
