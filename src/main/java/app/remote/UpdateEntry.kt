/*
 * Invoking casts client.target to ApiService and forwards keyword, setting and token unchanged to
 * searchOpenLibrary.
 */
package app.remote

import app.bridge.MultiTargetHandler
import app.error.ApiService

class UpdateEntry(private val client: MultiTargetHandler, private val keyword: String, private val setting: String, private val token: String) {
    suspend operator fun invoke() = (client.target as ApiService).searchOpenLibrary(keyword, setting, token)
}
