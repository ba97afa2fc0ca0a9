/*
 * Calling the instance from a coroutine casts client.target to ApiService and sends the body to
 * likeLibraryItem.
 */
package app.remote

import app.bridge.MultiTargetHandler
import app.error.ApiService
import com.google.gson.JsonObject

class SubmitConfig(private val client: MultiTargetHandler, private val body: JsonObject) {
    suspend operator fun invoke() = (client.target as ApiService).likeLibraryItem(body)
}
