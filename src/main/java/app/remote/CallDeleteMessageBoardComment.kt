package app.remote

import app.bridge.MultiTargetHandler
import app.error.ApiService
import com.google.gson.JsonObject

/** Deletes a message board comment. */
suspend fun MultiTargetHandler.callDeleteMessageBoardComment(body: JsonObject) = (target as ApiService).deleteMessageBoardComment(body)
