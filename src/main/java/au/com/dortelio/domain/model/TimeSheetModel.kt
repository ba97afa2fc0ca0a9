/*
 * Holds one staff member's time sheet row as fifteen strings: roster times and hours, check-in and
 * check-out, worked hours, status, date, day, lunch, leave and notes. Read-only alias properties
 * expose some of these strings under the names the rows use, returning the stored value with no
 * conversion or parsing. Equality and hashing cover all fifteen fields. writeToParcel writes them
 * in constructor order.
 */
package au.com.dortelio.domain.model

import android.os.Parcel
import android.os.Parcelable
import app.model.CreatorFactory

class TimeSheetModel(
    val staffId: String,
    val staffName: String,
    val rosterIn: String,
    val rosterOut: String,
    val rosterHours: String,
    val checkInTime: String,
    val checkOutTime: String,
    val fromInOut: String,
    val checkInOutTime: String,
    val checkInOutStatus: String,
    val reportDate: String,
    val dayOfWeek: String,
    val lunch: String,
    val leaveType: String,
    val notes: String
) : BaseModel(), Parcelable {

    /**
     * The names the time sheet rows read: hours worked (fromInOut) and rostered, the rostered
     * shift's start and end, the actual check-in and check-out, the leave note, the day, and the
     * staff member whose avatar is shown.
     */
    val workedHours: String get() = fromInOut
    val rosteredHours: String get() = rosterHours
    val shiftStart: String get() = rosterIn
    val shiftEnd: String get() = rosterOut
    /**
     * checkIn and checkOut return checkInTime and checkOutTime; the combined checkInOutTime and
     * checkInOutStatus have no alias.
     */
    val checkIn: String get() = checkInTime
    val checkOut: String get() = checkOutTime
    val statusNote: String get() = leaveType
    /**
     * shiftDate returns reportDate as stored text; dayOfWeek is kept separately and is not derived
     * from it.
     */
    val shiftDate: String get() = reportDate
    /**
     * Returns staffId unchanged; no URL is built here.
     */
    val avatarUrl: String get() = staffId

    /**
     * The aliases hold no state of their own, so comparing the fifteen constructor fields covers
     * everything they return.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TimeSheetModel) return false

        if (staffId != other.staffId) return false
        if (staffName != other.staffName) return false
        if (rosterIn != other.rosterIn) return false
        if (rosterOut != other.rosterOut) return false
        if (rosterHours != other.rosterHours) return false
        if (checkInTime != other.checkInTime) return false
        if (checkOutTime != other.checkOutTime) return false
        if (fromInOut != other.fromInOut) return false
        if (checkInOutTime != other.checkInOutTime) return false
        if (checkInOutStatus != other.checkInOutStatus) return false
        if (reportDate != other.reportDate) return false
        if (dayOfWeek != other.dayOfWeek) return false
        if (lunch != other.lunch) return false
        if (leaveType != other.leaveType) return false
        if (notes != other.notes) return false

        return true
    }

    /**
     * Each field is folded in as 31 * result plus its hash, in constructor order. None is
     * nullable, so no null branch is needed.
     */
    override fun hashCode(): Int {
        var result = staffId.hashCode()
        result = 31 * result + staffName.hashCode()
        result = 31 * result + rosterIn.hashCode()
        result = 31 * result + rosterOut.hashCode()
        result = 31 * result + rosterHours.hashCode()
        result = 31 * result + checkInTime.hashCode()
        result = 31 * result + checkOutTime.hashCode()
        result = 31 * result + fromInOut.hashCode()
        result = 31 * result + checkInOutTime.hashCode()
        result = 31 * result + checkInOutStatus.hashCode()
        result = 31 * result + reportDate.hashCode()
        result = 31 * result + dayOfWeek.hashCode()
        result = 31 * result + lunch.hashCode()
        result = 31 * result + leaveType.hashCode()
        result = 31 * result + notes.hashCode()
        return result
    }

    override fun toString(): String {
        return "TimeSheetModel(staffId=$staffId, staffName=$staffName, rosterIn=$rosterIn, rosterOut=$rosterOut, rosterHours=$rosterHours, checkInTime=$checkInTime, checkOutTime=$checkOutTime, fromInOut=$fromInOut, checkInOutTime=$checkInOutTime, checkInOutStatus=$checkInOutStatus, reportDate=$reportDate, dayOfWeek=$dayOfWeek, lunch=$lunch, leaveType=$leaveType, notes=$notes)"
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The fifteen strings are written in constructor order with no count or tag in front. Adding,
     * removing or reordering a field therefore changes the parcel layout for every reader of it.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(staffId)
        dest.writeString(staffName)
        dest.writeString(rosterIn)
        dest.writeString(rosterOut)
        dest.writeString(rosterHours)
        dest.writeString(checkInTime)
        dest.writeString(checkOutTime)
        dest.writeString(fromInOut)
        dest.writeString(checkInOutTime)
        dest.writeString(checkInOutStatus)
        dest.writeString(reportDate)
        dest.writeString(dayOfWeek)
        dest.writeString(lunch)
        dest.writeString(leaveType)
        dest.writeString(notes)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TimeSheetModel> = CreatorFactory(4)
    }
}
