package app.remote

import app.bridge.MultiTargetHandler
import app.error.ApiService
import com.google.gson.JsonObject

/** Deletes a nappy change. */
suspend fun MultiTargetHandler.callDeleteNappyChange(body: JsonObject) = (target as ApiService).deleteNappyChange(body)
