/*
 * Forwards body to addPersonalDocument on service.target cast as RemoteApi, and returns whatever
 * that suspend call returns.
 */
package app.remote

import app.bridge.MultiTargetHandler
import app.error.RemoteApi
import com.google.gson.JsonObject

class PostJsonJob(private val service: MultiTargetHandler, private val body: JsonObject) {
    suspend fun execute() = (service.target as RemoteApi).addPersonalDocument(body)
}
