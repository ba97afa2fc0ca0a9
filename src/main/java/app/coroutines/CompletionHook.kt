package app.coroutines

import app.bridge.CompleterBridge

/** Runs when a job completes; [kind] picks what it does (1: hands the end to a completer bridge). */
class CompletionHook(@JvmField val kind: Int, @JvmField val target: Any?) {
    fun invoke(cause: Throwable?) {
        when (kind) {
            1 -> (target as CompleterBridge).onJobCompleted(cause)
        }
    }
}
