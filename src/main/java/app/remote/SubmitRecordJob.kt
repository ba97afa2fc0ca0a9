/*
 * Calls getChildDailyStats on service.target cast as RemoteApi with key, name, value, category and
 * region, and returns its result; this is not the V2 variant.
 */
package app.remote

import app.bridge.MultiTargetHandler
import app.error.RemoteApi

class SubmitRecordJob(private val service: MultiTargetHandler, private val key: String, private val name: String, private val value: String, private val category: String, private val region: String) {
    suspend fun execute() = (service.target as RemoteApi).getChildDailyStats(key, name, value, category, region)
}
