/*
 * Calls addBottleReceipt on target, which must be a CentreApi or the cast throws.
 */
package app.remote

import app.bridge.MultiTargetHandler
import app.error.CentreApi
import com.google.gson.JsonObject

suspend fun MultiTargetHandler.JsonCallStepFour(payload: JsonObject) = (target as CentreApi).addBottleReceipt(payload)
