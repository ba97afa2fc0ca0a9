/*
 * Holds a sign-in and sign-out record, with the people, their ids and signatures and the two
 * times, and writes it to a Parcel.
 */
package au.com.dortelio.domain.model

import parcel.ParcelCreatorFactory
import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class AttendanceModel(
    val isAttending: Boolean,
    val signInPerson: String,
    val signInPersonId: String,
    val signatureIn: String,
    val signOutPerson: String,
    val signOutPersonId: String,
    val signatureOut: String,
    val signInTime: Date?,
    val signOutTime: Date?
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            // The flag is written as an int, 1 for true and 0 for false.
            writeInt(if (isAttending) 1 else 0)
            writeString(signInPerson)
            writeString(signInPersonId)
            writeString(signatureIn)
            writeString(signOutPerson)
            writeString(signOutPersonId)
            writeString(signatureOut)
            // The times are nullable Dates written through Java serialization, so either may be
            // null.
            writeSerializable(signInTime)
            writeSerializable(signOutTime)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AttendanceModel> = ParcelCreatorFactory(9)
    }
}
