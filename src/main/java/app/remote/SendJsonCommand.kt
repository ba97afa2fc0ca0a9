/*
 * Forwards the payload to submitExperienceEvaluation, and the cast throws unless target implements
 * ChildcareApi.
 */
package app.remote

import app.bridge.MultiTargetHandler
import app.error.ChildcareApi
import com.google.gson.JsonObject

suspend fun MultiTargetHandler.sendJsonCommand(payload: JsonObject) = (target as ChildcareApi).submitExperienceEvaluation(payload)
