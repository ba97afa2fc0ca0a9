/*
 * Forwards the payload to updateCurriculumCompleted; a target that is not a CentreApi makes the
 * cast throw.
 */
package app.remote

import app.bridge.MultiTargetHandler
import app.error.CentreApi
import com.google.gson.JsonObject

suspend fun MultiTargetHandler.JsonCallStepThirteen(payload: JsonObject) =
    (target as CentreApi).updateCurriculumCompleted(payload)
