/*
 * Casts target to RemoteApi and passes the JSON body to updateChecklist.
 */
package app.remote

import app.bridge.MultiTargetHandler
import app.error.RemoteApi
import com.google.gson.JsonObject

suspend fun MultiTargetHandler.requestUpdateChecklist(body: JsonObject) = (target as RemoteApi).updateChecklist(body)
