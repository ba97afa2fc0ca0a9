package app.remote

import app.bridge.MultiTargetHandler
import app.error.ApiService
import com.google.gson.JsonObject

/** Adds a reflection discussion comment. */
suspend fun MultiTargetHandler.callAddReflectionDiscussion(body: JsonObject) = (target as ApiService).addReflectionDiscussion(body)
