/*
 * Holds one poll vote with the voter's id, the voter's name and an other string. writeToParcel
 * writes the four strings to a Parcel in declaration order for the shared creator keyed by index
 * 14.
 */
package au.com.dortelio.domain.model

import android.os.Parcel
import android.os.Parcelable
import app.model.ModelParcelCreator

data class PollResultModel(
    val vote    : String,
    val userId  : String,
    val userName: String,
    val other   : String
) : Parcelable   {

    /**
     * All four fields default to empty strings.
     */
    constructor() : this(
    vote     = "",
    userId   = "",
    userName = "",
    other    = ""
    )

    override fun describeContents() : Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int)  = with(dest) {
        writeString(vote)
        writeString(userId)
        writeString(userName)
        writeString(other)
    }

    companion object {
        // the shared creator picks the model type by this index
        @JvmField
        val CREATOR = ModelParcelCreator<PollResultModel>(14)
    }
}
