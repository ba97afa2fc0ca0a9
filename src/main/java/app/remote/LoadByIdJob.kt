/*
 * Sends body and key, with body first, to updateChildMedication on service.target cast as
 * RemoteApi, and returns the suspend call's result.
 */
package app.remote

import app.bridge.MultiTargetHandler
import app.error.RemoteApi
import com.google.gson.JsonObject

class LoadByIdJob(private val service: MultiTargetHandler, private val body: JsonObject, private val key: String) {
    suspend fun execute() = (service.target as RemoteApi).updateChildMedication(body, key)
}
