/*
 * Calls getSecureTimeline on service.target cast to RemoteApi, which throws ClassCastException
 * otherwise. It passes the four strings in order, then the fixed 20, then count.
 */
package app.remote

import app.bridge.MultiTargetHandler
import app.error.RemoteApi
import retrofit2.Response

suspend fun pagedSearchRequest(count: Int, value1: String, value2: String, value3: String, value4: String, service: MultiTargetHandler): Response<*> {
        val api = service.target as RemoteApi
        return api.getSecureTimeline(value1, value2, value3, value4, 20, count)
    }
