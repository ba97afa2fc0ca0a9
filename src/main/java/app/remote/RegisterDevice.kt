/*
 * Invoking casts client.target to ApiService and calls loginSso with the JSON body first and
 * keyword second.
 */
package app.remote

import app.bridge.MultiTargetHandler
import app.error.ApiService
import com.google.gson.JsonObject

class RegisterDevice(private val client: MultiTargetHandler, private val body: JsonObject, private val keyword: String) {
    suspend operator fun invoke() = (client.target as ApiService).loginSso(body, keyword)
}
