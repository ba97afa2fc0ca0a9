package app.camera

import androidx.concurrent.futures.CallbackToFutureAdapter

/** Holds the completer of a future completed later. */
class FutureHolder {
    @JvmField
    var completer: CallbackToFutureAdapter.Completer<Any?>? = null
}
