/*
 * Stores one child's temperature reading along with the child, room, staff, time and attendance
 * date. Every field takes part in equality, hashing and toString, so all eight lateinit strings
 * must be assigned first or those calls throw. Only temperatureTime may stay null.
 */
package au.com.dortelio.domain.model

import java.util.Date

class TemperatureReportRecordModel : BaseModel() {
    lateinit var recordId: String
    lateinit var childId: String
    lateinit var child: String
    lateinit var roomId: String
    lateinit var staffId: String
    lateinit var staff: String
    /**
     * The temperature is kept as text, so comparison is on the exact string: "36.5" and "36.50"
     * are not equal.
     */
    lateinit var temperature: String
    var temperatureTime: Date? = null
    lateinit var attendanceDate: String
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TemperatureReportRecordModel) return false

        if (recordId != other.recordId) return false
        if (childId != other.childId) return false
        if (child != other.child) return false
        if (roomId != other.roomId) return false
        if (staffId != other.staffId) return false
        if (staff != other.staff) return false
        if (temperature != other.temperature) return false
        if (temperatureTime != other.temperatureTime) return false
        if (attendanceDate != other.attendanceDate) return false

        return true
    }

    override fun hashCode(): Int {
        var result = recordId.hashCode()
        result = 31 * result + childId.hashCode()
        result = 31 * result + child.hashCode()
        result = 31 * result + roomId.hashCode()
        result = 31 * result + staffId.hashCode()
        result = 31 * result + staff.hashCode()
        result = 31 * result + temperature.hashCode()
        // A missing time adds 0 here, so two records that both lack a time still hash alike,
        // matching equals where null equals null.
        result = 31 * result + (temperatureTime?.hashCode() ?: 0)
        result = 31 * result + attendanceDate.hashCode()
        return result
    }

    override fun toString(): String {
        return "TemperatureReportRecordModel(id=$recordId, childId=$childId, child=$child, roomId=$roomId, staffId=$staffId, staff=$staff, temperature=$temperature, temperatureTime=$temperatureTime, attendanceDate=$attendanceDate)"
    }


}
