/*
 * Invoking casts client.target to ApiService and forwards keyword, setting and token unchanged to
 * getSwapshopItem.
 */
package app.remote

import app.bridge.MultiTargetHandler
import app.error.ApiService

class FetchByIds(private val client: MultiTargetHandler, private val keyword: String, private val setting: String, private val token: String) {
    suspend operator fun invoke() = (client.target as ApiService).getSwapshopItem(keyword, setting, token)
}
