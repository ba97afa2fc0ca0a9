/*
 * Invoking casts client.target to ApiService and passes keyword alone to checkMediaLimit.
 */
package app.remote

import app.bridge.MultiTargetHandler
import app.error.ApiService

class RemoveItem(private val client: MultiTargetHandler, private val keyword: String) {
    suspend operator fun invoke() = (client.target as ApiService).checkMediaLimit(keyword)
}
