/*
 * Invoking sends the held JSON body to verifyRosterShifts; a target that is not an ApiService
 * throws ClassCastException first.
 */
package app.remote

import app.bridge.MultiTargetHandler
import app.error.ApiService
import com.google.gson.JsonObject

class SendEvents(private val client: MultiTargetHandler, private val body: JsonObject) {
    suspend operator fun invoke() = (client.target as ApiService).verifyRosterShifts(body)
}
