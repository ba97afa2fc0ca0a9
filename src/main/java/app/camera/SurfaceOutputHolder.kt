package app.camera

import app.futures.FutureCompleter

/** A surface output whose close future is completed through [completer]. */
class SurfaceOutputHolder {
    @JvmField
    var completer: FutureCompleter? = null
}
