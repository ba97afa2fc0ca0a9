/*
 * Groups SMS recipients into four lists: booked, attending, everyone and staff. Equality and
 * hashing go list by list, so element order matters and elements are compared through
 * SmsUserModel.equals. Parcelling writes the lists one after another, each preceded by its length.
 */
package au.com.dortelio.domain.model

import android.os.Parcel
import android.os.Parcelable
import app.model.CreatorFactory

class SmsGroupModel(
    val booked: List<SmsUserModel>,
    val attending: List<SmsUserModel>,
    val everyone: List<SmsUserModel>,
    val staff: List<SmsUserModel>
) : BaseModel(), Parcelable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SmsGroupModel) return false

        if (booked != other.booked) return false
        if (attending != other.attending) return false
        if (everyone != other.everyone) return false
        if (staff != other.staff) return false

        return true
    }

    /**
     * Combines the four list hashes in declaration order, multiplying the running result by 31 at
     * each step, so moving the same users from one list to another changes the result.
     */
    override fun hashCode(): Int {
        var result = booked.hashCode()
        result = 31 * result + attending.hashCode()
        result = 31 * result + everyone.hashCode()
        result = 31 * result + staff.hashCode()
        return result
    }

    override fun toString(): String {
        return "SmsGroupModel(booked=$booked, attending=$attending, everyone=$everyone, staff=$staff)"
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Each list is written as its size followed by its elements
        dest.writeInt(booked.size)
        // With two booked users this writes the int 2 and then eight strings, four per user,
        // before attending's size; an empty list writes only 0.
        for (user in booked) user.writeToParcel(dest, flags)
        dest.writeInt(attending.size)
        for (user in attending) user.writeToParcel(dest, flags)
        dest.writeInt(everyone.size)
        for (user in everyone) user.writeToParcel(dest, flags)
        dest.writeInt(staff.size)
        for (user in staff) user.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SmsGroupModel> = CreatorFactory(0)
    }
}
