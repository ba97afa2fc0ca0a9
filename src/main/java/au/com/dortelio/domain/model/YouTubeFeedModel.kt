/*
 * Carries one YouTube feed entry's id, title, url, video id, view count and average, and writes
 * them to a Parcel as four strings, then an int, then a double.
 */
package au.com.dortelio.domain.model

import android.os.Parcel
import android.os.Parcelable
import app.model.CreatorFactory

data class YouTubeFeedModel(val id: String, val title: String, val url: String,
                            val videoId: String, val views: Int,
                            val average: Double) : Parcelable {

    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        writeString(id)
        writeString(title)
        writeString(url)
        writeString(videoId)
        // After the four strings, the reader must take an int and then a double at these
        // positions, or every value after them is misread.
        writeInt(views)
        writeDouble(average)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<YouTubeFeedModel> = CreatorFactory(18)
    }
}
