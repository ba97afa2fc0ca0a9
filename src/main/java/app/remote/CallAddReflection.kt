package app.remote

import app.bridge.MultiTargetHandler
import app.error.ApiService
import com.google.gson.JsonObject

/** Adds a reflection. */
suspend fun MultiTargetHandler.callAddReflection(body: JsonObject) = (target as ApiService).addReflection(body)
