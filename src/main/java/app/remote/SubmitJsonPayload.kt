/*
 * Forwards the payload to getRelatedPosts and returns that call's result as its own value.
 */
package app.remote

import app.bridge.MultiTargetHandler
import app.error.ChildcareApi
import com.google.gson.JsonObject

suspend fun MultiTargetHandler.submitJsonPayload(payload: JsonObject) = (target as ChildcareApi).getRelatedPosts(payload)
