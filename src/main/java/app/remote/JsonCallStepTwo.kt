/*
 * Sends the payload to updateUser through target cast to CentreApi.
 */
package app.remote

import app.bridge.MultiTargetHandler
import app.error.CentreApi
import com.google.gson.JsonObject

suspend fun MultiTargetHandler.JsonCallStepTwo(payload: JsonObject) = (target as CentreApi).updateUser(payload)
