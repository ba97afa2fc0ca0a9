/*
 * Calling the instance suspends while client.target, cast to ApiService, sends the body to
 * pushSmsNotification.
 */
package app.remote

import app.bridge.MultiTargetHandler
import app.error.ApiService
import com.google.gson.JsonObject

class UploadRecord(private val client: MultiTargetHandler, private val body: JsonObject) {
    suspend operator fun invoke() = (client.target as ApiService).pushSmsNotification(body)
}
