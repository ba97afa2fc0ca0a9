/*
 * Builds a suspend block that sends a board's four list values to the server. The user id, centre
 * id and token are read from stored preferences only when the block runs. Each one becomes an
 * empty string if the value is missing or preferences is null.
 */
package app.board

import app.dortelio.helper.AppHelper
import app.remote.jsonNotifyCall

import au.com.dortelio.ui.board.boarddetails.BoardDetailsViewModel
import com.google.gson.JsonObject
import kotlinx.coroutines.CoroutineScope

    fun BoardDetailsViewModel.saveBoardLists(boardId: String, list1: String, list2: String, list3: String, list4: String): suspend CoroutineScope.() -> Unit = {
        val userId = AppHelper.preferences?.getString("pref_user_id", "") ?: ""
        val centreId = AppHelper.preferences?.getString("pref_centre_id", "") ?: ""
        val token = AppHelper.preferences?.getString("pref_user_tkn", "") ?: ""
        val request = JsonObject().apply {
            // All eight values are added as JSON strings under these property names. The object is
            // then nested under a card key and sent through runSafely on the repository api.
            addProperty("CentreId", centreId)
            addProperty("UserId", userId)
            addProperty("Token", token)
            addProperty("BoardId", boardId)
            addProperty("List1", list1)
            addProperty("List2", list2)
            addProperty("List3", list3)
            addProperty("List4", list4)
        }
        // The request is sent wrapped under the "card" key
        val body = JsonObject()
        body.add("card", request)
        boardRepository.api.runSafely { jsonNotifyCall(boardRepository.api, body) }
    }
