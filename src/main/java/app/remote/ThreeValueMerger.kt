/*
 * Forwards three strings, with no token, to getStaffCentreStatus on the holder's target when merge
 * runs.
 */
package app.remote

import app.bridge.MultiTargetHandler
import app.error.RemoteApi

class ThreeValueMerger(
    val holder: MultiTargetHandler,
    val feedId: String,
    val category: String,
    val sourceUrl: String
) {
    suspend fun merge() = (holder.target as RemoteApi).getStaffCentreStatus(feedId, category, sourceUrl)
}
