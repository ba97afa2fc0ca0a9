/*
 * Pairs drawableId with nameResId and writes both ints to a Parcel for the shared creator keyed by
 * index 17.
 */
package au.com.dortelio.domain.model

import android.os.Parcel
import android.os.Parcelable
import app.model.ModelParcelCreator

data class PublicModeListModel(
    val drawableId  : Int,
    val nameResId   : Int
): Parcelable {

    /**
     * Both ids default to 0.
     */
    constructor() : this(
    drawableId      = 0,
    nameResId       = 0
    )
    override fun describeContents() : Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int)  = with(dest) {
        writeInt(drawableId)
        writeInt(nameResId)
    }

    companion object {
        // the shared creator picks the model type by this index
        @JvmField
        val CREATOR = ModelParcelCreator<PublicModeListModel>(17)
    }
}
