package app.delegate

import app.tasks.ResultTask

/** Runs when a task completes and gives the next result. */
interface TaskListener {
    @Throws(java.io.IOException::class)
    fun handleTaskResult(task: ResultTask): Any?
}
