/*
 * Casts service.target to RemoteApi, which throws ClassCastException otherwise, and passes the
 * four strings unchanged and in order to getDevelopmentalSummaries.
 */
package app.remote

import app.bridge.MultiTargetHandler
import app.error.RemoteApi
import retrofit2.Response

suspend fun quadStringRequestD(service: MultiTargetHandler, value1: String, value2: String, value3: String, value4: String): Response<*> {
        val api = service.target as RemoteApi
        return api.getDevelopmentalSummaries(value1, value2, value3, value4)
    }
