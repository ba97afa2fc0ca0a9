/*
 * Calls getChildDailyStatsV2 on service.target cast as RemoteApi with key, name, value, category
 * and region in constructor order, and returns its result.
 */
package app.remote

import app.bridge.MultiTargetHandler
import app.error.RemoteApi

class SaveRecordJob(private val service: MultiTargetHandler, private val key: String, private val name: String, private val value: String, private val category: String, private val region: String) {
    suspend fun execute() = (service.target as RemoteApi).getChildDailyStatsV2(key, name, value, category, region)
}
