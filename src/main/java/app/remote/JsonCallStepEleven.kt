/*
 * Casts target to CentreApi and passes the payload to pinMessageBoardPost unchanged.
 */
package app.remote

import app.bridge.MultiTargetHandler
import app.error.CentreApi
import com.google.gson.JsonObject

suspend fun MultiTargetHandler.JsonCallStepEleven(payload: JsonObject) =
    (target as CentreApi).pinMessageBoardPost(payload)
