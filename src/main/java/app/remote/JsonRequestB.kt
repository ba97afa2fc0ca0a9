/*
 * Casts service.target to RemoteApi, which throws ClassCastException for any other target, and
 * forwards value1 unchanged to deleteReflectionDiscussion.
 */
package app.remote

import app.bridge.MultiTargetHandler
import app.error.RemoteApi
import com.google.gson.JsonObject
import retrofit2.Response

suspend fun jsonRequestB(service: MultiTargetHandler, value1: JsonObject): Response<*> {
        val api = service.target as RemoteApi
        return api.deleteReflectionDiscussion(value1)
    }
