/*
 * Forwards body to muteNotificationPost on service.target cast as RemoteApi, and returns the
 * suspend call's result unchanged.
 */
package app.remote

import app.bridge.MultiTargetHandler
import app.error.RemoteApi
import com.google.gson.JsonObject

class UpdateJsonJob(private val service: MultiTargetHandler, private val body: JsonObject) {
    suspend fun execute() = (service.target as RemoteApi).muteNotificationPost(body)
}
