/*
 * Carries a booking room's id, name, fees matrix and session of care as Gson maps them from
 * lowercase JSON keys; every field is nullable and mutable.
 */
package au.com.dortelio.entity

import com.google.gson.annotations.SerializedName

data class BookingRoomEntity(
        @SerializedName("roomid")
        var roomId: String?,
        @SerializedName("room")
        var room: String?,
        @SerializedName("roomname")
        var roomName: String?,
        @SerializedName("feesmatrix")
        var feesMatrix: String?,
        @SerializedName("sessionofcare")
        var sessionOfCare: String?
) : BaseEntity()
