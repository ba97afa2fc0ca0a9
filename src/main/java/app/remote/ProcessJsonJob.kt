/*
 * Hands body to addInjuryStaffComment on service.target cast as RemoteApi. A target of any other
 * type makes the cast throw ClassCastException.
 */
package app.remote

import app.bridge.MultiTargetHandler
import app.error.RemoteApi
import com.google.gson.JsonObject

class ProcessJsonJob(private val service: MultiTargetHandler, private val body: JsonObject) {
    suspend fun execute() = (service.target as RemoteApi).addInjuryStaffComment(body)
}
