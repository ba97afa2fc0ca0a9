/*
 * Gson response whose "data" field holds a booking room, or null.
 */
package au.com.dortelio.entity

import com.google.gson.annotations.SerializedName

data class AddAttendanceResultEntity(
    @SerializedName("data")
    val data: BookingRoomEntity?
) : BaseEntity()
