package app.common

import app.cameraimpl.CaptureResult

/** A capture result of a stream's stage. */
class StreamStage(@JvmField val stageId: Int) : CaptureResult()
