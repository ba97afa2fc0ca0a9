/*
 * Casts target to RemoteApi and passes the JSON body to addLibraryItem.
 */
package app.remote

import app.bridge.MultiTargetHandler
import app.error.RemoteApi
import com.google.gson.JsonObject

suspend fun MultiTargetHandler.requestAddLibraryItem(body: JsonObject) = (target as RemoteApi).addLibraryItem(body)
