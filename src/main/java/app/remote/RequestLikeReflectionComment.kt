/*
 * Casts target to RemoteApi and passes the JSON body to likeReflectionComment.
 */
package app.remote

import app.bridge.MultiTargetHandler
import app.error.RemoteApi
import com.google.gson.JsonObject

suspend fun MultiTargetHandler.requestLikeReflectionComment(body: JsonObject) = (target as RemoteApi).likeReflectionComment(body)
