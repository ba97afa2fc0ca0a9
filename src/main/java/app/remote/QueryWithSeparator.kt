/*
 * Invoking casts client.target to ApiService and calls getBoard with keyword, setting, token, the
 * given separator and a literal "-" as the last argument.
 */
package app.remote

import app.bridge.MultiTargetHandler
import app.error.ApiService

class QueryWithSeparator(
    private val client: MultiTargetHandler,
    private val keyword: String, private val setting: String, private val token: String, private val separator: String
) {
    suspend operator fun invoke() = (client.target as ApiService).getBoard(keyword, setting, token, separator, "-")
}
