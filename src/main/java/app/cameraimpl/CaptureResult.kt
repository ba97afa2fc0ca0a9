package app.cameraimpl

/** The result of a camera capture request. */
open class CaptureResult
