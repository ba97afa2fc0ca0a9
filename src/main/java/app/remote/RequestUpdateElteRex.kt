/*
 * Casts target to RemoteApi and passes the JSON body to updateElteRex.
 */
package app.remote

import app.bridge.MultiTargetHandler
import app.error.RemoteApi
import com.google.gson.JsonObject

suspend fun MultiTargetHandler.requestUpdateElteRex(body: JsonObject) = (target as RemoteApi).updateElteRex(body)
