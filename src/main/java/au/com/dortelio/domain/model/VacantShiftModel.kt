/*
 * Describes a vacant staff shift, with its date, week, staff, times, room and a changeable bid
 * flag, and writes it to a Parcel field by field.
 */
package au.com.dortelio.domain.model

import android.os.Parcel
import android.os.Parcelable
import app.model.CreatorFactory
import java.util.Date

data class VacantShiftModel(val id: String, val date: Date, val weekStarting: String,
                            val staffId: String, val staff: String, val shift: String,
                            val start: String, val end: String, val roomId: String, val room: String,
                            var isShiftBid: Boolean) : Parcelable {

    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        writeString(id)
        // Date is not a Parcel primitive, so it goes through Java serialization, and the reader
        // must call readSerializable at this position.
        writeSerializable(date)
        writeString(weekStarting)
        writeString(staffId)
        writeString(staff)
        writeString(shift)
        writeString(start)
        writeString(end)
        writeString(roomId)
        writeString(room)
        // The flag is stored as an int, 1 for true and 0 for false, and the reader must turn it
        // back into a boolean.
        writeInt(if (isShiftBid) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VacantShiftModel> = CreatorFactory(16)
    }
}
