/*
 * Invoking casts client.target to ApiService, then calls getCentreRooms with keyword, setting and
 * token in that order.
 */
package app.remote

import app.bridge.MultiTargetHandler
import app.error.ApiService

class DeleteEntry(private val client: MultiTargetHandler, private val keyword: String, private val setting: String, private val token: String) {
    suspend operator fun invoke() = (client.target as ApiService).getCentreRooms(keyword, setting, token)
}
