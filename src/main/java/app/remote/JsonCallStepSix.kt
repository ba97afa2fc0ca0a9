/*
 * Casts target to CentreApi and hands the payload to addCheckOutComment, returning its result.
 */
package app.remote

import app.bridge.MultiTargetHandler
import app.error.CentreApi
import com.google.gson.JsonObject

suspend fun MultiTargetHandler.JsonCallStepSix(payload: JsonObject) = (target as CentreApi).addCheckOutComment(payload)
