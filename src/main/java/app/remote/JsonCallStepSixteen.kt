package app.remote

import app.bridge.MultiTargetHandler
import app.error.CentreApi
import com.google.gson.JsonObject

/**
 * The return type follows addGarnoTo, so changing that method changes this one.
 */
suspend fun MultiTargetHandler.JsonCallStepSixteen(payload: JsonObject) = (target as CentreApi).addGarnoTo(payload)
