/*
 * Forwards body to deleteNotifications on service.target cast as RemoteApi. Because execute
 * suspends, it must run inside a coroutine.
 */
package app.remote

import app.bridge.MultiTargetHandler
import app.error.RemoteApi
import com.google.gson.JsonObject

class ParseJsonJob(private val service: MultiTargetHandler, private val body: JsonObject) {
    suspend fun execute() = (service.target as RemoteApi).deleteNotifications(body)
}
