/*
 * Invoking casts client.target to ApiService and calls getCollage with keyword, setting, token, a
 * fixed 20, then the caller's page.
 */
package app.remote

import app.bridge.MultiTargetHandler
import app.error.ApiService

class QueryWithLimit(
    private val client: MultiTargetHandler,
    private val keyword: String, private val setting: String, private val token: String, private val page: Int
) {
    suspend operator fun invoke() = (client.target as ApiService).getCollage(keyword, setting, token, 20, page)
}
