/*
 * Casts target to ChildcareApi and passes the payload unchanged to addMediaPost.
 */
package app.remote

import app.bridge.MultiTargetHandler
import app.error.ChildcareApi
import com.google.gson.JsonObject

suspend fun MultiTargetHandler.submitJsonRecord(payload: JsonObject) = (target as ChildcareApi).addMediaPost(payload)
