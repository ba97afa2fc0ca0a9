/*
 * Casts target to RemoteApi and passes the JSON body to updateChildAttendance.
 */
package app.remote

import app.bridge.MultiTargetHandler
import app.error.RemoteApi
import com.google.gson.JsonObject

suspend fun MultiTargetHandler.requestUpdateChildAttendance(body: JsonObject) = (target as RemoteApi).updateChildAttendance(body)
