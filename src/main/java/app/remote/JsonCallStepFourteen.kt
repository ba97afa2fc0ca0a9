/*
 * Forwards the payload unchanged to bidRosterShift on target cast to CentreApi.
 */
package app.remote

import app.bridge.MultiTargetHandler
import app.error.CentreApi
import com.google.gson.JsonObject

suspend fun MultiTargetHandler.JsonCallStepFourteen(payload: JsonObject) = (target as CentreApi).bidRosterShift(payload)
