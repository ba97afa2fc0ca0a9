/*
 * Passes key, name, value and category, in constructor order, to getChildrenAttendances on
 * service.target cast as RemoteApi, and returns its result.
 */
package app.remote

import app.bridge.MultiTargetHandler
import app.error.RemoteApi

class CreateRecordJob(private val service: MultiTargetHandler, private val key: String, private val name: String, private val value: String, private val category: String) {
    suspend fun execute() = (service.target as RemoteApi).getChildrenAttendances(key, name, value, category)
}
