/*
 * Invoking casts client.target to ApiService and passes keyword alone to getCentreConfig.
 */
package app.remote

import app.bridge.MultiTargetHandler
import app.error.ApiService

class CancelJob(private val client: MultiTargetHandler, private val keyword: String) {
    suspend operator fun invoke() = (client.target as ApiService).getCentreConfig(keyword)
}
