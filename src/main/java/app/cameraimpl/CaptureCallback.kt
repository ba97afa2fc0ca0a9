package app.cameraimpl

/** Told the results of capture requests. */
interface CaptureCallback {
    fun forwardResult(result: CaptureResult)
}
