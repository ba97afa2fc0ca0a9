package app.remote

import app.error.CentreApi
import com.google.gson.JsonObject

/**
 * Delegates to checkInOutAdmin; the unchecked cast fails for any non-CentreApi target.
 */
suspend fun RequestGateway.jsonLookupContinuation(payload: JsonObject) = (target as CentreApi).checkInOutAdmin(payload)
