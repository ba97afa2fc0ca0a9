/*
 * Extends BaseModel with a person's names, room details, an attendance date string and a nullable
 * Date, and writes those eight fields to a Parcel.
 */
package au.com.dortelio.domain.model

import parcel.ParcelCreatorFactory
import android.os.Parcel
import android.os.Parcelable
import java.util.Date
import java.util.Locale

open class BaseReportModel(
    var id: String,
    var firstName: String,
    var surname: String,
    var roomId: String,
    var room: String,
    var roomName: String,
    var attendanceDate: String,
    var date: Date?
) : BaseModel(), Parcelable {
    constructor() : this("", "", "", "", "", "", "", null)

    /**
     * Joins first name and surname with one space using US locale rules, so "Ana" and "Lee" give
     * "Ana Lee", and an empty surname leaves a trailing space.
     */
    fun getFullName(): String {
        return String.format(Locale.US, "%s %s", firstName, surname)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(id)
            writeString(firstName)
            writeString(surname)
            writeString(roomId)
            writeString(room)
            writeString(roomName)
            writeString(attendanceDate)
            writeSerializable(date)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BaseReportModel> = ParcelCreatorFactory(12)
    }
}
