package app.remote

import app.bridge.MultiTargetHandler
import app.error.CentreApi
import com.google.gson.JsonObject

/**
 * Delegates to acknowledgeDalroNia; the payload is passed through as given.
 */
suspend fun MultiTargetHandler.jsonRemoveContinuation(payload: JsonObject) = (target as CentreApi).acknowledgeDalroNia(payload)
