/*
 * Holds a posted message with its author, media, like count, pin flag, staff targets and its
 * comment, like and read-confirmation lists, and passes it between Android components as a
 * Parcelable. writeToParcel writes the constructor fields in a fixed order that reading through
 * ModelParcelCreator has to follow.
 */
package au.com.dortelio.domain.model

import android.os.Parcel
import android.os.Parcelable
import app.model.ModelParcelCreator
import parcels.ParcelLists
import java.util.Date

data class MessageModel(
    val id: String,
    val userId: String,
    val userName: String,
    val post: String,
    val mediaUrl: String,
    var likes: Int,
    val isPinned: Boolean,
    val dateAdded: Date?,
    val staffIds: List<String>,
    val staffNames: List<String>,
    val allComments: List<CommentModel>,
    val messageLikes: MutableList<CommentModel>,
    val readConfirmation: MutableList<UserModel>,
    val messageComments: MutableList<CommentModel>

) : Parcelable {
    /** The message's id, under the name the message actions read it by. */
    val messageId: String get() = id



    /**
     * These two are declared in the body rather than the constructor, so equals, hashCode, copy
     * and toString ignore them and writeToParcel never writes them; they come back as "" and false
     * after a round trip.
     */
    var replyText: String = ""
    var isSelected: Boolean = false

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MessageModel> =
            ModelParcelCreator<MessageModel>(10)
    }

    override fun describeContents() = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) {
        dest.writeString(id)
        dest.writeString(userId)
        dest.writeString(userName)
        dest.writeString(post)
        dest.writeString(mediaUrl)
        dest.writeInt(likes)
        // The flag goes into the parcel as int 1 or 0, so the reader has to turn it back into a
        // boolean.
        dest.writeInt(if (isPinned) 1 else 0)
        dest.writeSerializable(dateAdded)
        dest.writeStringList(staffIds)
        dest.writeStringList(staffNames)
        ParcelLists.startList(allComments, dest).forEach {
            (it as CommentModel).writeToParcel(dest, flags)
        }

        ParcelLists.startList(messageLikes, dest).forEach {
            (it as CommentModel).writeToParcel(dest, flags)
        }

        ParcelLists.startList(readConfirmation, dest).forEach {
            (it as UserModel).writeToParcel(dest, flags)
        }

        ParcelLists.startList(messageComments, dest).forEach {
            (it as CommentModel).writeToParcel(dest, flags)
        }
    }

}
