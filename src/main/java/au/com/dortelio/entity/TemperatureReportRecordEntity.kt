package au.com.dortelio.entity

import com.google.gson.annotations.SerializedName

/**
 * One temperature check of a child: the reading, when it was taken and by whom.
 */
class TemperatureReportRecordEntity : BaseEntity() {

    @SerializedName("childid")
    var childId: String? = null

    var child: String? = null

    @SerializedName("roomid")
    var roomId: String? = null

    @SerializedName("staffid")
    var staffId: String? = null

    var staff: String? = null

    var temperature: String? = null

    @SerializedName("temperaturetime")
    var temperatureTime: DateEntity? = null

    @SerializedName("attendancedate")
    var attendanceDate: String? = null
}
