package app.constraints

import logging.WorkLogger

object TrackingWorkerTags {
    @JvmField
    val TAG: String = WorkLogger.tagWithPrefix("ConstraintTrkngWrkr")
}
