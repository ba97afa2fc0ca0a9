/*
 * Carries a person's room, shift and qualification strings, three yes/no flags and two optional
 * dates, flattened into a Parcel for passing between Android components. The reader supplied by
 * CREATOR must follow the order that writeToParcel writes.
 */
package au.com.dortelio.domain.model

import android.os.Parcel
import android.os.Parcelable
import app.model.ModelParcelCreator
import java.util.Date

data class HomePopupModel(
    val id: String,
    val staffId: String,
    val roomId: String,
    val userName: String,
    val roomName: String,
    val lunch: String,
    val userType: String,
    val info: String,
    val shift: String,
    val start: String,
    val end: String,
    val qualifications: String,
    val isAsthma: Boolean,
    val isFirstAid: Boolean,
    val isAnaphylaxis: Boolean,
    val startDate: Date?,
    val endDate: Date?
) : BaseModel(), Parcelable {

    /**
     * Builds a blank instance with twelve empty strings, all three flags false and both dates
     * null.
     */
    constructor() : this(
        "", "", "", "", "",
        "", "", "", "", "",
        "", "", false, false, false, null, null
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(staffId)
        dest.writeString(roomId)
        dest.writeString(userName)
        dest.writeString(roomName)
        dest.writeString(lunch)
        dest.writeString(userType)
        dest.writeString(info)
        dest.writeString(shift)
        dest.writeString(start)
        dest.writeString(end)
        dest.writeString(qualifications)
        // Each Boolean is written as an int, 1 for true and 0 for false, so the reader rebuilds
        // each flag from an int in the order asthma, first aid, anaphylaxis.
        dest.writeInt(if (isAsthma) 1 else 0)
        dest.writeInt(if (isFirstAid) 1 else 0)
        dest.writeInt(if (isAnaphylaxis) 1 else 0)
        // Dates are written with Java serialization. A null date is written as a null marker, so
        // endDate still sits in its expected position.
        dest.writeSerializable(startDate)
        dest.writeSerializable(endDate)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HomePopupModel> =
            ModelParcelCreator<HomePopupModel>(2)
    }
}
