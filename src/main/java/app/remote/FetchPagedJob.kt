/*
 * Calls getNotifications on service.target cast as RemoteApi with key, name, value, category, a
 * fixed 50, then pageSize, and returns the result.
 */
package app.remote

import app.bridge.MultiTargetHandler
import app.error.RemoteApi

class FetchPagedJob(private val service: MultiTargetHandler, private val key: String, private val name: String, private val value: String, private val category: String, private val pageSize: Int) {
    suspend fun execute() = (service.target as RemoteApi).getNotifications(key, name, value, category, 50, pageSize)
}
