/*
 * Holds one attendance record of seven strings and writes exactly those strings to a Parcel, in
 * declaration order.
 */
package au.com.dortelio.domain.model

import parcel.ParcelCreatorFactory
import android.os.Parcel
import android.os.Parcelable

data class CasualModel(
    val id: String,
    val child: String,
    val childId: String,
    val status: String,
    val roomName: String,
    val roomId: String,
    val attendanceDate: String

) : Parcelable {

    /**
     * Declared in the body, so it is left out of equals, hashCode, copy and the parcel, and -1 is
     * its starting value.
     */
    var position = -1

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest)
    {
        writeString(id)
        writeString(child)
        writeString(childId)
        writeString(status)
        writeString(roomName)
        writeString(roomId)
        writeString(attendanceDate)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR = ParcelCreatorFactory<CasualModel>(18)
    }
}
