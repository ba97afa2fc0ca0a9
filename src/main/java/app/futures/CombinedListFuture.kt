package app.futures

import androidx.concurrent.futures.CallbackToFutureAdapter

/** A future of the list of several futures' results, completed through [completer]. */
class CombinedListFuture {
    @JvmField
    var completer: CallbackToFutureAdapter.Completer<Any?>? = null
}
