/*
 * Holds one meeting record as Gson reads it from JSON, with each property bound to a lowercase key
 * by @SerializedName. The staffAgendas list nests more MeetingEntity objects, so one meeting can
 * carry agendas of the same shape.
 */
package au.com.dortelio.entity

import com.google.gson.annotations.SerializedName

/**
 * Because this is a data class, equals, hashCode and copy cover only these constructor properties,
 * not state inherited from BaseEntity.
 */
data class MeetingEntity(
    @SerializedName("title")
    val title: String,
    @SerializedName("meetingdate")
    val meetingDate: String?,
    @SerializedName("meetingtime")
    val meetingTime: String,
    @SerializedName("notes")
    val notes: String?,
    @SerializedName("agenda")
    val agenda: String,
    @SerializedName("staff")
    val staff: String,
    @SerializedName("staffid")
    val staffId: String,
    @SerializedName("attending")
    val attending: List<UserEntity>?,
    @SerializedName("apologies")
    val apologies: List<UserEntity>?,
    @SerializedName("minutes")
    val minutes: String?,
    @SerializedName("nextmeeting")
    val nextMeeting: String?,
    @SerializedName("staffagenda")
    val staffAgendas: List<MeetingEntity>?,
    @SerializedName("dateadded")
    val dateAdded: BaseEntity.DateEntity?,
    @SerializedName("mediaurl")
    val mediaUrl: String?,
    @SerializedName("staffrequiredids")
    val staffRequireIds: List<String>?,
    @SerializedName("staffrequirednames")
    val staffRequireNames: List<String>?
) : BaseEntity()
