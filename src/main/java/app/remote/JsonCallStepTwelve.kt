/*
 * Returns whatever addChildMedication gives for the payload, with target cast to CentreApi.
 */
package app.remote

import app.bridge.MultiTargetHandler
import app.error.CentreApi
import com.google.gson.JsonObject

suspend fun MultiTargetHandler.JsonCallStepTwelve(payload: JsonObject) =
    (target as CentreApi).addChildMedication(payload)
