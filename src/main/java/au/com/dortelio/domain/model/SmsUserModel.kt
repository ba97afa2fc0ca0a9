/*
 * Describes one SMS recipient by type, user id, phone and name. All four strings take part in
 * equality, hashing and toString. writeToParcel emits them in the same order, and SmsGroupModel
 * writes its users inline using that method.
 */
package au.com.dortelio.domain.model

import android.os.Parcel
import android.os.Parcelable
import app.model.CreatorFactory

class SmsUserModel(
    val type: String,
    val userId: String,
    val phone: String,
    val name: String
) : BaseModel(), Parcelable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SmsUserModel) return false

        if (type != other.type) return false
        if (userId != other.userId) return false
        if (phone != other.phone) return false
        if (name != other.name) return false

        return true
    }

    /**
     * Folds the four hashes in constructor order; none of the fields is nullable, so there is no
     * null branch.
     */
    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + userId.hashCode()
        result = 31 * result + phone.hashCode()
        result = 31 * result + name.hashCode()
        return result
    }

    override fun toString(): String {
        return "SmsUserModel(type=$type, userId=$userId, phone=$phone, name=$name)"
    }

    override fun describeContents(): Int = 0

    /**
     * No length or marker comes before the four strings, so a reader has to know in advance that
     * exactly four follow.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type)
        dest.writeString(userId)
        dest.writeString(phone)
        dest.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SmsUserModel> = CreatorFactory(1)
    }
}
