/*
 * One sunscreen application record for a room and attendance date, read by Gson from lowercase
 * JSON keys.
 */
package au.com.dortelio.entity

import com.google.gson.annotations.SerializedName

/**
 * appliedTime is parsed into the nested BaseEntity.DateEntity type, while every other field stays
 * a plain nullable string.
 */
data class SunscreenReportAppliedEntity(
    @SerializedName("roomname")
    var roomName: String?,

    @SerializedName("attendancedate")
    var attendanceDate: String?,

    @SerializedName("appliedbyId")
    var appliedById: String?,

    @SerializedName("staff")
    var staff: String?,

    @SerializedName("appliedtime")
    var appliedTime: BaseEntity.DateEntity?,
) : BaseEntity()
