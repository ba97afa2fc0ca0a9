/*
 * Records one sunscreen application: the record, room, attendance date, who applied it and when.
 * Every field takes part in equality and hashing. writeToParcel writes the five strings and then
 * the time, in constructor order.
 */
package au.com.dortelio.domain.model

import android.os.Parcel
import android.os.Parcelable
import app.model.CreatorFactory
import java.util.Date

class SunscreenReportAppliedModel(
    val recordId: String,
    val roomName: String,
    val attendanceDate: String,
    val appliedById: String,
    val staff: String,
    val appliedTime: Date?
) : BaseModel(), Parcelable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SunscreenReportAppliedModel) return false

        if (recordId != other.recordId) return false
        if (roomName != other.roomName) return false
        if (attendanceDate != other.attendanceDate) return false
        if (appliedById != other.appliedById) return false
        if (staff != other.staff) return false
        if (appliedTime != other.appliedTime) return false

        return true
    }

    /**
     * Each field is folded in constructor order, with the running value multiplied by 31 before
     * the next field's hash is added.
     */
    override fun hashCode(): Int {
        var result = recordId.hashCode()
        result = 31 * result + roomName.hashCode()
        result = 31 * result + attendanceDate.hashCode()
        result = 31 * result + appliedById.hashCode()
        result = 31 * result + staff.hashCode()
        // appliedTime may be null; Kotlin's hashCode on a nullable receiver returns 0 for null, so
        // a record without a time still produces a hash.
        result = 31 * result + appliedTime.hashCode()
        return result
    }

    override fun toString(): String {
        return "SunscreenReportAppliedModel(id=$recordId, roomName=$roomName, attendanceDate=$attendanceDate, appliedById=$appliedById, staff=$staff, appliedTime=$appliedTime)"
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(recordId)
        dest.writeString(roomName)
        dest.writeString(attendanceDate)
        dest.writeString(appliedById)
        dest.writeString(staff)
        // Date is not a string, so the time goes through the Serializable path after the five
        // strings, and a reader must take it last.
        dest.writeSerializable(appliedTime)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SunscreenReportAppliedModel> = CreatorFactory(2)
    }
}
