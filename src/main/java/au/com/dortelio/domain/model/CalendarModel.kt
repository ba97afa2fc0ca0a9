/*
 * Holds one calendar entry's text fields, flags, optional start and end dates, and its room and
 * RSVP lists. It flattens them into an Android Parcel in a fixed field order, so any reader of
 * that parcel has to take the values back in the same order. The companion CREATOR is the static
 * field Android looks up to rebuild the object.
 */
package au.com.dortelio.domain.model

import parcel.ParcelCreatorFactory
import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class CalendarModel(
    val id: String,
    var day: String,
    val title: String,
    val description: String,
    val picture: String,
    var time: Long,
    var eventType: Int,
    var isValid: Boolean,
    var isSun: Boolean,
    var isToday: Boolean,
    var hasEvent: Boolean,
    var isCentreClosed: Boolean,
    val isRsvpReq: Boolean,
    val startDate: Date?,
    val endDate: Date?,
    val rooms: List<RoomModel>,
    val rvsp: List<CalendarRvspModel>
) : Parcelable {
    /**
     * The no-argument form gives empty strings, zero numbers, false flags, null dates and new
     * empty lists.
     */
    constructor() : this(
        "",
        "",
        "",
        "",
        "",
        0,
        0,
        false,
        false,
        false,
        false,
        false,
        false,
        null,
        null,
        arrayListOf(),
        arrayListOf()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest)
    {
        this.writeString(id)
        writeString(day)
        writeString(title)
        writeString(description)
        writeString(picture)
        writeLong(time)
        writeInt(eventType)
        // Booleans go in as ints, true as 1 and false as 0, so isValid = true writes 1.
        writeInt(if (isValid) 1 else 0)
        writeInt(if (isSun) 1 else 0)
        writeInt(if (isToday) 1 else 0)
        writeInt(if (hasEvent) 1 else 0)
        writeInt(if (isCentreClosed) 1 else 0)
        writeInt(if (isRsvpReq) 1 else 0)
        writeSerializable(startDate)
        writeSerializable(endDate)
        // each list is written as its size followed by its items
        writeInt(rooms.size)
        // Each room writes its own fields inline into the same parcel, right after the count.
        rooms.forEach { rm ->
            rm.writeToParcel(dest, flags)
        }
        writeInt(rvsp.size)
        rvsp.forEach { rm ->
            rm.writeToParcel(dest, flags)
        }
        Unit
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR = ParcelCreatorFactory<CalendarModel>(15)
    }
}
