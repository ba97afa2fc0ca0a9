/*
 * Casts target to RemoteApi and passes the JSON body to signOutParentChild.
 */
package app.remote

import app.bridge.MultiTargetHandler
import app.error.RemoteApi
import com.google.gson.JsonObject

suspend fun MultiTargetHandler.requestSignOutParentChild(body: JsonObject) = (target as RemoteApi).signOutParentChild(body)
