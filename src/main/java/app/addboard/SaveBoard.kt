/*
 * Builds a board request from stored session values, the board name and the chosen staff. It then
 * sends the request as a create or an update, depending on whether a board id is given.
 */
package app.addboard

import app.remote.processJsonQuery
import app.remote.jsonStoreContinuation
import app.model.RequestOptions
import app.navigation.ImageJsonHelper
import app.dortelio.helper.AppHelper
import au.com.dortelio.domain.model.UserModel
import au.com.dortelio.ui.board.addboard.AddBoardViewModel
import com.google.gson.JsonArray
import com.google.gson.JsonObject

internal suspend fun AddBoardViewModel.saveBoard(boardId: String, boardName: String, staffOfCentre: List<UserModel>) {
    // Any missing session value becomes an empty string, so every field is still sent rather than
    // left out.
    val userId = AppHelper.getUserId() ?: ""
    val centreId = AppHelper.getCentreId() ?: ""
    val token = AppHelper.getUserToken() ?: ""
    val centreName = AppHelper.getCentreName() ?: ""
    val boardJson = ImageJsonHelper.jsonObjectOf(
        "CentreId", centreId,
        "Centre", centreName
    )
    boardJson.addProperty("UserId", userId)
    boardJson.addProperty("Token", token)
    boardJson.addProperty("Title", boardName)
    val arrayStaff = JsonArray()
    // Each staff member becomes an object with staffid and staff entries. An empty list still
    // sends an empty StaffNames array.
    staffOfCentre.forEach {
        val json = JsonObject()
        json.addProperty("staffid", it.staffId)
        json.addProperty("staff", it.staffName)
        arrayStaff.add(json)
    }
    boardJson.add("StaffNames", arrayStaff)

    if (boardId.isNotEmpty()) {
        boardJson.addProperty("BoardId", boardId)
    }
    val jsonType = JsonObject()
    // The request body is the board object nested under a single board key.
    jsonType.add("board", boardJson)
    val api = boardValidator.api
    // This is emitted before either request runs, so _saveState observers receive it first in both
    // branches.
    _saveState.emit(RequestOptions(true, false, null, null, null, null, 62))
    // An empty board id saves a new board; otherwise the existing board is updated.
    when {
        boardId.isEmpty() -> {
            val event = api.runSafely { api.jsonStoreContinuation(jsonType) }
            emitState(_deleteState, event)
        }
        else -> {
            val event = api.runSafely { api.processJsonQuery(jsonType) }
            emitState(_saveState, event)
        }
    }
}
