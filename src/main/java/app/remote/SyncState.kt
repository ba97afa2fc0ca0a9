/*
 * Invoking casts client.target to ApiService and sends the held JSON body to updateBoardList.
 */
package app.remote

import app.bridge.MultiTargetHandler
import app.error.ApiService
import com.google.gson.JsonObject

class SyncState(private val client: MultiTargetHandler, private val body: JsonObject) {
    suspend operator fun invoke() = (client.target as ApiService).updateBoardList(body)
}
