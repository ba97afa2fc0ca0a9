/*
 * A marketplace listing that can be passed through an Android Parcel. writeToParcel writes the
 * nine strings in declaration order, then each list as a count followed by its elements. The
 * reading side must consume values in this same sequence.
 */
package au.com.dortelio.domain.model

import android.os.Parcel
import android.os.Parcelable
import app.model.ModelParcelCreator

data class MarketModel(
    val id: String,
    val userId: String,
    val userName: String,
    val title: String,
    val description: String,
    val price: String,
    val category: String,
    val status: String,
    val mediaUrl: String,
    val viewed: List<*>,
    val messageComments: List<*>
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = ModelParcelCreator<MarketModel>(5)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(userId)
        dest.writeString(userName)
        dest.writeString(title)
        dest.writeString(description)
        dest.writeString(price)
        dest.writeString(category)
        dest.writeString(status)
        dest.writeString(mediaUrl)
        // Each list is length-prefixed. Every element must be Parcelable or the cast throws
        // ClassCastException, and writeParcelable also records each element's class name.
        dest.writeInt(viewed.size)
        for (item in viewed) {
            dest.writeParcelable(item as Parcelable, flags)
        }
        dest.writeInt(messageComments.size)
        for (item in messageComments) {
            dest.writeParcelable(item as Parcelable, flags)
        }
    }
}
