/*
 * Calls addCentreForm with the payload; the return type is inferred from that call.
 */
package app.remote

import app.bridge.MultiTargetHandler
import app.error.CentreApi
import com.google.gson.JsonObject

suspend fun MultiTargetHandler.JsonCallStepOne(payload: JsonObject) = (target as CentreApi).addCentreForm(payload)
