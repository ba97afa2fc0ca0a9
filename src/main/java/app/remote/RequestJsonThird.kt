/*
 * Casts the target to CenterApi and hands the JSON body directly to submitStaffCurriculumFeedback,
 * returning its Response.
 */
package app.remote

import app.bridge.MultiTargetHandler
import app.error.CenterApi
import com.google.gson.JsonObject
import retrofit2.Response

internal suspend fun MultiTargetHandler.requestJsonThird(body: JsonObject): Response<*> {
    return (target as CenterApi).submitStaffCurriculumFeedback(body)
}
