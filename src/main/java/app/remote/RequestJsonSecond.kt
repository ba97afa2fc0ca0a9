/*
 * Casts the target to CenterApi and hands the JSON body directly to addTemperature.
 */
package app.remote

import app.bridge.MultiTargetHandler
import app.error.CenterApi
import com.google.gson.JsonObject
import retrofit2.Response

internal suspend fun MultiTargetHandler.requestJsonSecond(body: JsonObject): Response<*> {
    return (target as CenterApi).addTemperature(body)
}
