/*
 * Invoking casts client.target to ApiService, throwing ClassCastException for any other type, then
 * calls getResponsiblePerson with keyword, setting and token.
 */
package app.remote

import app.bridge.MultiTargetHandler
import app.error.ApiService

class FetchByKeys(private val client: MultiTargetHandler, private val keyword: String, private val setting: String, private val token: String) {
    suspend operator fun invoke() = (client.target as ApiService).getResponsiblePerson(keyword, setting, token)
}
