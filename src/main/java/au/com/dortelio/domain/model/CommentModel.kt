/*
 * Holds one comment with its author and staff fields, an optional date and the users who liked it,
 * and writes it field by field into an Android Parcel so it can be passed between components. The
 * order of writes fixes the parcel layout, so any reader must take the fields back in that same
 * order.
 */
package au.com.dortelio.domain.model

import android.os.Parcel
import android.os.Parcelable
import parcel.ParcelCreatorFactory
import java.util.Date

data class CommentModel(
    val id: String,
    val comment: String,
    val staffId: String,
    val staff: String,
    val username: String,
    val userId: String,
    val userType: String,
    val mediaUrl: String,
    val user: String,
    val dateAdded: Date?,
    val likedBy: List<UserModel>
) : Parcelable {

    /**
     * Empty strings everywhere, a null date and an empty liked-by list.
     */
    constructor() : this("", "", "", "", "", "", "", "", "", null, ArrayList())

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(id)
            writeString(comment)
            writeString(staffId)
            writeString(staff)
            writeString(username)
            writeString(userId)
            writeString(userType)
            writeString(mediaUrl)
            writeString(user)
            // A null date is still written to this slot, so the field order stays fixed.
            writeSerializable(dateAdded)
            // Size first, then each liked-by user
            writeInt(likedBy.size)
            for (likedUser in likedBy) {
                // Each user writes its own fields inline, with no per-item type marker before it.
                likedUser.writeToParcel(dest, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }
    companion object {
        // Shared creator; the index selects this model type
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<CommentModel> =
            ParcelCreatorFactory<CommentModel>(24)
    }

}
