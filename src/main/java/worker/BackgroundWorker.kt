package worker

/** Work done off the main thread: [runPending] runs what is waiting. */
interface BackgroundWorker {
    fun runPending()
}
