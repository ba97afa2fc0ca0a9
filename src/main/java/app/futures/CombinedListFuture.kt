package app.futures

import app.concurrent.Completer

/** A future of the list of several futures' results, completed through [completer]. */
class CombinedListFuture {
    @JvmField
    var completer: Completer? = null
}
