/*
 * Carries a success flag and a CommentModel through a Parcel: the flag is written as an int, then
 * the comment writes its own fields after it.
 */
package au.com.dortelio.ui.lanlenix.details

import android.os.Parcel
import android.os.Parcelable
import app.parcel.ParcelableCreator
import au.com.dortelio.domain.model.CommentModel

data class MarketItemCommentResult(val success: Boolean,
                                   val comment: CommentModel
                                   ) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A reader must take this int before the comment's data, because the fields are read back
        // in the order they were written.
        dest.writeInt(if (success) 1 else 0)

        comment.writeToParcel(dest,flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MarketItemCommentResult> =
            ParcelableCreator(3) as Parcelable.Creator<MarketItemCommentResult>
    }
}
