/*
 * Casts holder.target to OwnaApi and suspends on markNotificationsRead, passing body unchanged.
 */
package app.remote

import app.bridge.MultiTargetHandler
import app.error.OwnaApi
import com.google.gson.JsonObject

suspend fun jsonCallContinuation1(holder: MultiTargetHandler, body: JsonObject) =
    (holder.target as OwnaApi).markNotificationsRead(body)
