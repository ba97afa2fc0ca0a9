/*
 * Holds a bookable room's id, name, fee matrix, session of care and room, and writes those five
 * strings to a Parcel.
 */
package au.com.dortelio.domain.model

import parcel.ParcelCreatorFactory
import android.os.Parcel
import android.os.Parcelable

data class BookingRoomModel(
    val roomId: String,
    val roomName: String,
    val feesMatrix: String,
    val sessionOfCare: String,
    val room: String
) : BaseModel(), Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BookingRoomModel> = ParcelCreatorFactory(14)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(roomId)
            writeString(roomName)
            writeString(feesMatrix)
            writeString(sessionOfCare)
            writeString(room)
        }
    }

    /**
     * Replaces the data class toString, so string conversion yields just the room name.
     */
    override fun toString(): String {
        return roomName
    }
}
