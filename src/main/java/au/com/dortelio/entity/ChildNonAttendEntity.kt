/*
 * Gson model of a child and their rooms, where each room carries a session of care and a fees
 * matrix id.
 */
package au.com.dortelio.entity

import com.google.gson.annotations.SerializedName

data class ChildNonAttendEntity(
    @SerializedName("id") var id: String?,
    @SerializedName("firstname") var firstname: String?,
    @SerializedName("surname") var surname: String?,
    @SerializedName("rooms") var rooms: List<Room>?
) {
    /**
     * Nested room entry; its key roomName is camel case, unlike the other lowercase keys.
     */
    data class Room(
        @SerializedName("id") var id: String?,
        @SerializedName("roomName") var roomName: String?,
        @SerializedName("sessionofcare") var sessionOfCare: String?,
        @SerializedName("feesmatrixid") var feesMatrixId: String?
    )
}
