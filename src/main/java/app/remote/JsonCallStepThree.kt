/*
 * Passes the payload to addBoardList on target viewed as a CentreApi.
 */
package app.remote

import app.bridge.MultiTargetHandler
import app.error.CentreApi
import com.google.gson.JsonObject

suspend fun MultiTargetHandler.JsonCallStepThree(payload: JsonObject) = (target as CentreApi).addBoardList(payload)
