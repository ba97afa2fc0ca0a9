/*
 * Forwards body to addDalveLix on service.target cast as RemoteApi, and returns that call's result
 * unchanged.
 */
package app.remote

import app.bridge.MultiTargetHandler
import app.error.RemoteApi
import com.google.gson.JsonObject

class ValidateJsonJob(private val service: MultiTargetHandler, private val body: JsonObject) {
    suspend fun execute() = (service.target as RemoteApi).addDalveLix(body)
}
