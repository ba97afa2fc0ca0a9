/*
 * Invoking casts client.target to ApiService and calls getSwapshopComments with keyword, setting,
 * token and the fixed values 100 and 0.
 */
package app.remote

import app.bridge.MultiTargetHandler
import app.error.ApiService

class ListPage(private val client: MultiTargetHandler, private val keyword: String, private val setting: String, private val token: String) {
    suspend operator fun invoke() = (client.target as ApiService).getSwapshopComments(keyword, setting, token, 100, 0)
}
