/*
 * Passes the payload straight to checkInOutByPin after casting target to CentreApi.
 */
package app.remote

import app.bridge.MultiTargetHandler
import app.error.CentreApi
import com.google.gson.JsonObject

suspend fun MultiTargetHandler.JsonCallStepFive(payload: JsonObject) = (target as CentreApi).checkInOutByPin(payload)
