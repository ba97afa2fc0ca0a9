package app.coroutines

/** A coroutine job that runs a hook when it completes. */
interface CoroutineJob {
    fun onCompletion(onCancelling: Boolean, hook: CompletionHook)
}
