package values

/** Told the result of an upload: a message to show (0: none) and whether it may be cancelled. */
interface ValueListener {
    fun onUploadResult(messageRes: Int, cancellable: Boolean)
}
