package app.tasks

/** Runs when a task completes and gives the next result. */
interface TaskListener {
    fun onTaskComplete(task: PendingTask): Any? = throw UnsupportedOperationException("No task continuation in this role")
}
