package camera

import androidx.concurrent.futures.CallbackToFutureAdapter

/** Resolves a future when capture sequence [sequenceId] of [session] completes. */
class SequenceResolver(private val session: CameraSession, private val sequenceId: Int) :
    CallbackToFutureAdapter.Resolver<Any?> {
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        session.requestTracker.pendingRequests.add(completer)
        return "waitForSequence[$sequenceId]"
    }
}
