package app.remote

import app.bridge.MultiTargetHandler
import app.error.ApiService
import com.google.gson.JsonObject

/** Marks a message board message as read. */
suspend fun MultiTargetHandler.callMarkMessageBoardRead(body: JsonObject) = (target as ApiService).markMessageBoardRead(body)
