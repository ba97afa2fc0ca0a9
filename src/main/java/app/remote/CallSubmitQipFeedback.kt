package app.remote

import app.bridge.MultiTargetHandler
import app.error.ApiService
import com.google.gson.JsonObject

/** Submits QIP feedback. */
suspend fun MultiTargetHandler.callSubmitQipFeedback(body: JsonObject) = (target as ApiService).submitQipFeedback(body)
