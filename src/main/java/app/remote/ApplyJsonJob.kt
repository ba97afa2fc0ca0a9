/*
 * Forwards the stored JSON body to deleteMediaPost on service.target, cast as RemoteApi, and
 * returns that suspend call's result.
 */
package app.remote

import app.bridge.MultiTargetHandler
import app.error.RemoteApi
import com.google.gson.JsonObject

class ApplyJsonJob(private val service: MultiTargetHandler, private val body: JsonObject) {
    suspend fun execute() = (service.target as RemoteApi).deleteMediaPost(body)
}
