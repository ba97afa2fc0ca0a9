package app.remote

import app.error.CentreApi
import com.google.gson.JsonObject

/**
 * Delegates to acknowledgeDalroNia; the payload is passed through as given.
 */
suspend fun RequestGateway.jsonRemoveContinuation(payload: JsonObject) = (target as CentreApi).acknowledgeDalroNia(payload)
