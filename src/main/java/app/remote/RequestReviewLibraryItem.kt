/*
 * Casts target to RemoteApi and passes the JSON body to reviewLibraryItem.
 */
package app.remote

import app.bridge.MultiTargetHandler
import app.error.RemoteApi
import com.google.gson.JsonObject

suspend fun MultiTargetHandler.requestReviewLibraryItem(body: JsonObject) = (target as RemoteApi).reviewLibraryItem(body)
