/*
 * Casts target to RemoteApi and passes the JSON body straight to likeReflectionDiscussion.
 */
package app.remote

import app.bridge.MultiTargetHandler
import app.error.RemoteApi
import com.google.gson.JsonObject

suspend fun MultiTargetHandler.requestLikeReflectionDiscussion(body: JsonObject) = (target as RemoteApi).likeReflectionDiscussion(body)
