/*
 * Holds one nappy change record as Gson reads it, binding lowercase JSON keys to properties that
 * are all nullable.
 */
package au.com.dortelio.entity

import com.google.gson.annotations.SerializedName

/**
 * Data-class equality compares only these eight constructor properties, not what BaseEntity adds.
 */
data class NappyReportRecordEntity(
    @SerializedName("childid")
    var childId: String?,
    @SerializedName("child")
    var child: String?,
    @SerializedName("roomname")
    var roomName: String?,
    @SerializedName("changetype")
    var changeType: String?,
    @SerializedName("changeby")
    var changeBy: String?,
    @SerializedName("changebyid")
    var changeById: String?,
    @SerializedName("timestamp")
    var timestamp: BaseEntity.DateEntity?,
    @SerializedName("attendancedate")
    var attendanceDate: String?
) : BaseEntity()
