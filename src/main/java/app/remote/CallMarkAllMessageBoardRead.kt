package app.remote

import app.bridge.MultiTargetHandler
import app.error.ApiService
import com.google.gson.JsonObject

/** Marks all message board messages as read. */
suspend fun MultiTargetHandler.callMarkAllMessageBoardRead(body: JsonObject) = (target as ApiService).markAllMessageBoardRead(body)
