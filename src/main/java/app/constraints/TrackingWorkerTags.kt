/*
 * Holds one WorkManager-prefixed log tag, exposed to Java callers as a static field.
 */
package app.constraints

import androidx.work.Logger

object TrackingWorkerTags {
    @JvmField
    val TAG: String = Logger.tagWithPrefix("ConstraintTrkngWrkr")
}
