/*
 * Calling the instance from a coroutine casts client.target to ApiService and sends the held JSON
 * body to updateBottleRecord.
 */
package app.remote

import app.bridge.MultiTargetHandler
import app.error.ApiService
import com.google.gson.JsonObject

class ApplyPatch(private val client: MultiTargetHandler, private val body: JsonObject) {
    suspend operator fun invoke() = (client.target as ApiService).updateBottleRecord(body)
}
