package app.camera

import androidx.concurrent.futures.CallbackToFutureAdapter

/** A surface output whose close future is completed through [completer]. */
class SurfaceOutputHolder {
    @JvmField
    var completer: CallbackToFutureAdapter.Completer<Any?>? = null
}
