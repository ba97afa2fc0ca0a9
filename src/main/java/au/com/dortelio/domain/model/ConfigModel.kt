/*
 * Pairs an id with a name and writes both as strings to a Parcel, id first, so a reader must
 * restore them in that order.
 */
package au.com.dortelio.domain.model

import android.os.Parcel
import android.os.Parcelable
import parcel.ParcelCreatorFactory

data class ConfigModel(
    val id: String,
    val name: String,
) : Parcelable {

    /**
     * Both fields start empty.
     */
    constructor() : this("", "")

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        // Shared creator; the index selects this model type
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<ConfigModel> =
            ParcelCreatorFactory<ConfigModel>(25)
    }
}
