package app.remote

import app.error.CentreApi
import com.google.gson.JsonObject

/**
 * Sends payload to updateParentDetails; requires target to be a CentreApi.
 */
suspend fun RequestGateway.jsonCheckContinuation(payload: JsonObject) = (target as CentreApi).updateParentDetails(payload)
