/*
 * A picked or uploaded medium that extends BaseModel and can cross an Android Parcel. isVideo
 * classifies it, and writeToParcel flattens the fields, storing isFromGallery as 1 or 0.
 */
package au.com.dortelio.domain.model

import android.os.Parcel
import android.os.Parcelable
import app.dortelio.helper.detectMediaType
import app.model.ModelParcelCreator

data class MediaModel(
    var mediaUrl: String,
    val mediaType: String,
    val extension: String,

    val data: String,
    val thumbnail: String,
    val uploadedUrl: String,

    val title: String,
    val date: Long,
    val size: Long,
    val isFromGallery: Boolean,
) : BaseModel(), Parcelable {


    /**
     * In the no-argument form every string is empty, date and size are 0, and isFromGallery is
     * false.
     */
    constructor() : this("", "", "", "", "", "", "", 0, 0, false)

    companion object {
        @JvmField
        val CREATOR = ModelParcelCreator<MediaModel>(7)
    }

    override fun describeContents(): Int {
        return 0
    }

    /** The local file path of a picked medium (kept in mediaUrl until it is uploaded). */
    val mediaPath: String
        get() = mediaUrl

    /**
     * True when any one check matches: mediaType is "video" in any case, detectMediaType(mediaUrl)
     * returns "video", or the extension is mp4, 3gpp, 3gp or mov. The extension test is
     * case-sensitive, so "MOV" alone does not count, and the helper runs on every read.
     */
    val isVideo: Boolean
        get() {
            val type_check = detectMediaType(mediaUrl)
            return mediaType.equals("video", true) || type_check == "video" || extension == "mp4" || extension == "3gpp" || extension == "3gp" || extension == "mov"
        }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(mediaUrl)
        dest.writeString(mediaType)
        dest.writeString(extension)
        dest.writeString(data)
        dest.writeString(thumbnail)
        dest.writeString(uploadedUrl)
        dest.writeString(title)
        dest.writeLong(date)
        dest.writeLong(size)
        dest.writeInt(if (isFromGallery) 1 else 0)
    }
}
