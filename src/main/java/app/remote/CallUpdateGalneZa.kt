package app.remote

import app.bridge.MultiTargetHandler
import app.error.ApiService
import com.google.gson.JsonObject

/** Updates an injury report. */
suspend fun MultiTargetHandler.callUpdateGalneZa(body: JsonObject) = (target as ApiService).updateGalneZa(body)
