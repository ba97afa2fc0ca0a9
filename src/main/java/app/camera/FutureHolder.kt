package app.camera

import app.futures.FutureCompleter

/** Holds the completer of a future completed later. */
class FutureHolder {
    @JvmField
    var completer: FutureCompleter? = null
}
