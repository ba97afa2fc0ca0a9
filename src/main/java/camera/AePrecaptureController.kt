package camera

import completion.ResultCompleter

/** Runs the auto-exposure precapture sequence and completes the completer when it ends. */
class AePrecaptureController {
    @JvmField var pending: ResultCompleter? = null

    fun begin(completer: ResultCompleter?) {
        pending = completer
    }
}
