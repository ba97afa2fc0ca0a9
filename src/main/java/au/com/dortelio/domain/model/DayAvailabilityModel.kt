/*
 * Represents one bookable day with its time, vacancy, fee, status flags, an optional NorroTiaModel
 * and the ids of booked children. It also writes all of these to a Parcel in a fixed order. Most
 * fields are var, so callers can change flags and bookings in place.
 */
package au.com.dortelio.domain.model

import android.os.Parcel
import android.os.Parcelable
import parcel.ParcelCreatorFactory

data class DayAvailabilityModel(
    val id: String,
    val day: String,
    val time: Long,
    var vacancy: Int,
    var fee: Float,
    var isSun: Boolean,
    val isValid: Boolean,
    var isPassDay: Boolean,
    var isHasEvent: Boolean,
    var isSelected: Boolean,
    var isHasForm: Boolean,
    var norroTia: NorroTiaModel?,
    var bookedChildIds: MutableList<String>
) : Parcelable {

    constructor() : this("", "", 0, 0, 0f, false, false, false, false, false, false, null, ArrayList())

    /**
     * A null or empty id gives false at once; otherwise the result is list membership, e.g. "c1"
     * against ["c1","c2"] gives true.
     */
    fun isChildBooked(childId: String?): Boolean {
        return if (childId.isNullOrEmpty()) {
            return false
        } else {
            return bookedChildIds.contains(childId)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(id)
            writeString(day)
            writeLong(time)
            writeInt(vacancy)
            writeFloat(fee)
            // Each Boolean is stored as an Int, 1 for true and 0 for false.
            writeInt(if (isSun) 1 else 0)
            writeInt(if (isValid) 1 else 0)
            writeInt(if (isPassDay) 1 else 0)
            writeInt(if (isHasEvent) 1 else 0)
            writeInt(if (isSelected) 1 else 0)
            writeInt(if (isHasForm) 1 else 0)
            // A 0 or 1 marker comes first, so a reader can tell whether the nested fields follow.
            if (norroTia == null) {
                writeInt(0)
            } else {
                writeInt(1)
                norroTia?.writeToParcel(dest, flags)
            }
            // The id list is written last, and any reader must consume every earlier field first.
            writeStringList(bookedChildIds)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        // Shared creator; the index selects this model type
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<DayAvailabilityModel> =
            ParcelCreatorFactory<DayAvailabilityModel>(26)
    }
}
