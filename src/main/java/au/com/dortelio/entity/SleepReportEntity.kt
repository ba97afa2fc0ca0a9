/*
 * Gson-mapped sleep report for one child in one room on an attendance date, with its list of sleep
 * records read from the JSON key sleep.
 */
package au.com.dortelio.entity

import com.google.gson.annotations.SerializedName

data class SleepReportEntity(
    @SerializedName("childid")
    var childId: String?,
    @SerializedName("child")
    var child: String?,
    @SerializedName("roomid")
    var roomId: String?,
    @SerializedName("room")
    var room: String?,
    @SerializedName("attendancedate")
    var attendanceDate: String?,
    @SerializedName("sleep")
    var sleeps: List<SleepReportRecordEntity>?
) : BaseEntity()
