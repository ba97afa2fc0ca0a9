package app.constraints

import androidx.work.Logger as WorkLogger

object TrackingWorkerTags {
    @JvmField
    val TAG: String = WorkLogger.tagWithPrefix("ConstraintTrkngWrkr")
}
