package app.remote

import app.bridge.MultiTargetHandler
import app.error.ApiService
import com.google.gson.JsonObject

/** Updates a child excursion. */
suspend fun MultiTargetHandler.callUpdateChildExcursion(body: JsonObject) = (target as ApiService).updateChildExcursion(body)
