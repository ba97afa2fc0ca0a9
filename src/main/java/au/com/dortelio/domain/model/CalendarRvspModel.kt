/*
 * Carries one RSVP record for a parent entry and writes its five fields to a Parcel as strings, a
 * serializable date and an int. CalendarModel writes each of these inline after its list size.
 */
package au.com.dortelio.domain.model

import parcel.ParcelCreatorFactory
import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class CalendarRvspModel(

    val parentId: String,
    val name: String,
    val rvspTime: Date?,
    val attending: String,
    val rsvp: Int,

    ) : BaseModel(), Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest)
    {
        writeString(parentId)
        writeString(name)
        writeSerializable(rvspTime)
        writeString(attending)
        writeInt(rsvp)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR = ParcelCreatorFactory<CalendarRvspModel>(16)
    }
}
