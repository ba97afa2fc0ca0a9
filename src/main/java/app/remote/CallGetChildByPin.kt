package app.remote

import app.bridge.MultiTargetHandler
import app.error.ApiService
import com.google.gson.JsonObject

/** Fetches a child by pin. */
suspend fun MultiTargetHandler.callGetChildByPin(body: JsonObject) = (target as ApiService).getChildByPin(body)
