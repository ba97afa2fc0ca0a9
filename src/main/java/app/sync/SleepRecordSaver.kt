/*
 * Records a sleep check for one child on the server and, on success, appends a matching record to
 * that child's in-memory list. save emits DefaultApiError and posts the JSON through session.api.
 * Only when the reply's result is "recorded" does it build the local record, add it to user.sleep
 * and emit the child's position. Every other outcome ends in a code 1 message error. The UserModel
 * passed in is changed in place, so callers holding it see the new entry.
 */
package app.sync

import app.remote.UpdateCalvoTorContinuation
import app.error.ApiError
import app.error.ApiMessageError
import app.error.ApiPayloadError
import app.error.DefaultApiError
import app.navigation.ImageJsonHelper
import app.dortelio.helper.AppHelper
import comparators.ComparatorFactory
import au.com.dortelio.domain.model.SleepReportRecordModel
import au.com.dortelio.domain.model.UserModel
import au.com.dortelio.entity.BaseEntity
import com.google.gson.JsonObject
import kotlinx.coroutines.flow.FlowCollector

class SleepRecordSaver(
    private val session: AttendanceRepository,
    private val centreId: String,
    private val staffId: String,
    private val token: String,
    private val centreName: String,
    private val username: String,
    private val user: UserModel,
    private val time: String
) {
    suspend fun save(scope: FlowCollector<ApiError>) {
        scope.emit(DefaultApiError())
        val params = JsonObject().apply {
            addProperty("Username", username)
            addProperty("Token", token)
            addProperty("StaffId", staffId)
            addProperty("CentreId", centreId)
            addProperty("Centre", centreName)
            addProperty("ChildId", user.childId)
            addProperty("RoomId", user.roomId)
            addProperty("Child", user.child)
            addProperty("Time", time)
        }
        val data = ImageJsonHelper.withField(params, "Position", user.position, "calvoTor", params)
        val result = session.api.runSafely { UpdateCalvoTorContinuation(session.api, data)() }
        when (result) {
            is ApiPayloadError -> {
                val model = result.payload as BaseEntity?
                if (model?.result == "recorded") {
                    // Falls back to the current time when the given time can't be parsed
                    val recordTime = if (time.isEmpty()) {
                        java.util.Date(System.currentTimeMillis())
                    } else {
                        try {
                            // Joins today's date with the given clock time, read in 12-hour form
                            // with a US-locale AM/PM marker. For example, "02:30 PM" gives today
                            // at 14:30 in the device's time zone.
                            val dateStr = java.text.SimpleDateFormat("yyyy/MM/dd", java.util.Locale.US).format(java.util.Date())
                            val sdf = java.text.SimpleDateFormat("yyyy/MM/dd hh:mm a", java.util.Locale.US)
                            val parsedDate = sdf.parse("$dateStr $time")
                            java.util.Date(parsedDate.time)
                        } catch (e: Exception) {
                            java.util.Date(System.currentTimeMillis())
                        }
                    }
                    // recordId and userName are the defaults of a newly built model. staffId comes
                    // from the stored "pref_user_id" preference, or "" when the preferences or the
                    // key are missing.
                    val item = SleepReportRecordModel().run {
                        SleepReportRecordModel(
                            recordId = recordId,
                            staffId = AppHelper.prefs?.getString("pref_user_id", "") ?: "",
                            userName = userName,
                            position = user.position,
                            timestamp = recordTime
                        )
                    }

                    // An empty list is replaced with a new ArrayList before the item is added.
                    if (user.sleep.isEmpty()) {
                        user.sleep = ArrayList()
                    }
                    user.sleep.add(item)

                    // Sorting is skipped for a single entry, since there is nothing to order.
                    if (user.sleep.size > 1) {
                        user.sleep.sortWith(ComparatorFactory(16))
                    }
                    scope.emit(ApiPayloadError(user.position))
                    return
                }
            }
        }
        // Reached both for non-payload responses and for payloads whose result is not "recorded".
        scope.emit(ApiMessageError(1, result.message, null))
    }
}
