package app.remote

import app.error.CentreApi
import com.google.gson.JsonObject

/**
 * Delegates to revertAttendances; the unchecked cast throws if target is another type.
 */
suspend fun RequestGateway.jsonUpdateContinuation(payload: JsonObject) = (target as CentreApi).revertAttendances(payload)
