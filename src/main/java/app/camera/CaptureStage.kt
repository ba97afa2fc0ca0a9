package app.camera

import app.cameraimpl.CaptureResult

/** A capture result of one stage of a multi-stage capture. */
class CaptureStage(@JvmField val stageId: Int) : CaptureResult()
