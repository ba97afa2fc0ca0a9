/*
 * Carries one day of a staff member's timesheet as Gson reads it: every value, times and hours
 * included, arrives as a nullable String, so any parsing or arithmetic happens wherever these
 * fields are read.
 */
package au.com.dortelio.entity

import com.google.gson.annotations.SerializedName

/**
 * One day of a staff member's timesheet: rostered and actual times, lunch and leave.
 */
class TimeSheetEntity : BaseEntity() {

    @SerializedName("staffid")
    var staffId: String? = null

    @SerializedName("staffname")
    var staffName: String? = null

    @SerializedName("rosterin")
    var rosterIn: String? = null

    @SerializedName("rosterout")
    var rosterOut: String? = null

    /**
     * Kept as text like the times; a missing key leaves it null.
     */
    @SerializedName("rosterhours")
    var rosterHours: String? = null

    @SerializedName("checkintime")
    var checkInTime: String? = null

    @SerializedName("checkouttime")
    var checkOutTime: String? = null

    @SerializedName("frominout")
    var fromInOut: String? = null

    @SerializedName("reportdate")
    var reportDate: String? = null

    @SerializedName("dayofweek")
    var dayOfWeek: String? = null

    var lunch: String? = null

    @SerializedName("leavetype")
    var leaveType: String? = null

    var notes: String? = null
}
