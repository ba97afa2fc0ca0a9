/*
 * Holds one shared log tag, built once by Logger2 from a fixed name.
 */
package solmetor

import app.log.Logger2

abstract class ConstraintsTrackerTag {
    companion object {
        @JvmField
        val TAG: String = Logger2.tagWithPrefix("SolmeTorTracker")
    }
}
