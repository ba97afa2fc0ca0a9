/*
 * Calling the instance suspends while client.target, cast to ApiService, sends the held JSON body
 * to likeMessageBoardPost.
 */
package app.remote

import app.bridge.MultiTargetHandler
import app.error.ApiService
import com.google.gson.JsonObject

class PushChanges(private val client: MultiTargetHandler, private val body: JsonObject) {
    suspend operator fun invoke() = (client.target as ApiService).likeMessageBoardPost(body)
}
