package app.tasks

/** Runs when a task completes and gives the next result. */
fun interface TaskListener {
    fun onTaskComplete(task: PendingTask): Any?
}
