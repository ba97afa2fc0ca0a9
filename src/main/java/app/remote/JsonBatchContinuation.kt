/*
 * Casts the handler's target to CentreApi and forwards the payload to signOutParentDevice.
 */
package app.remote

import app.bridge.MultiTargetHandler
import app.error.CentreApi
import com.google.gson.JsonObject

suspend fun MultiTargetHandler.jsonBatchContinuation(payload: JsonObject) = (target as CentreApi).signOutParentDevice(payload)
