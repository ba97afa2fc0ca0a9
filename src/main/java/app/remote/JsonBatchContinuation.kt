package app.remote

import app.error.CentreApi
import com.google.gson.JsonObject

/**
 * Forwards payload to signOutParentDevice; the cast throws for any other target type.
 */
suspend fun RequestGateway.jsonBatchContinuation(payload: JsonObject) = (target as CentreApi).signOutParentDevice(payload)
