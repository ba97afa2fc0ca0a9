package work

import workspec.WorkKey

/** Runs WorkManager work; told when a piece finishes. */
fun interface WorkDispatcher {
    fun notifyFinished(key: WorkKey?, needsReschedule: Boolean)
}
