/*
 * Builds the JSON bodies of two attendance requests a parent sends about one child and sends each
 * with the client's api through runSafely, returning its ApiError result. Both nest their fields
 * in an "attendance" object: the first sends a date range, the second a free-text note.
 */
package app.sync

import app.error.ApiError
import app.media.upload.ApiClient
import app.remote.jsonUpdateCall
import app.remote.requestUpdateChildAttendance
import com.google.gson.JsonObject

/*
 * A parent's requests about a child's attendance (the fields under "attendance").
 */

/** The child will not attend from fromDate to toDate (children/nonattendance). */
internal suspend fun ApiClient.requestChildLeaving(
    userId: String,
    token: String,
    centreId: String,
    childId: String,
    fromDate: Int,
    toDate: Int
): ApiError {
    val attendance = JsonObject().apply {
        addProperty("UserId", userId)
        addProperty("Token", token)
        addProperty("CentreId", centreId)
        addProperty("ChildId", childId)
        // FromDate and ToDate are Int, so Gson writes them as JSON numbers while the other fields
        // are strings.
        addProperty("FromDate", fromDate)
        addProperty("ToDate", toDate)
    }
    // The fields go under "attendance", as in {"attendance":{"UserId":...}}, not at the body's top
    // level.
    val body = JsonObject().apply { add("attendance", attendance) }
    return api.runSafely { jsonUpdateCall(api, body) }
}

/** A note about the child's attendance (children/attendance/update). */
internal suspend fun ApiClient.requestChildAttendance(
    userId: String,
    token: String,
    centreId: String,
    childId: String,
    note: String
): ApiError {
    val attendance = JsonObject().apply {
        addProperty("UserId", userId)
        addProperty("Token", token)
        addProperty("CentreId", centreId)
        addProperty("ChildId", childId)
        // The note travels under the "Comments" key, with no date beside it.
        addProperty("Comments", note)
    }
    val body = JsonObject().apply { add("attendance", attendance) }
    return api.runSafely { api.requestUpdateChildAttendance(body) }
}
