/*
 * Hands the payload to requestAccess; the result type is whatever that method returns.
 */
package app.remote

import app.bridge.MultiTargetHandler
import app.error.CentreApi
import com.google.gson.JsonObject

suspend fun MultiTargetHandler.JsonCallStepFifteen(payload: JsonObject) = (target as CentreApi).requestAccess(payload)
