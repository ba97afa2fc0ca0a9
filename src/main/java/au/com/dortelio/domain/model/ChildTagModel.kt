/*
 * Pairs an id with a tag string and parcels both as strings in that order. It also offers a blank
 * default instance and a field-by-field clone.
 */
package au.com.dortelio.domain.model

import android.os.Parcel
import android.os.Parcelable

data class ChildTagModel(val id: String, val tag: String) : BaseModel(), Parcelable, Cloneable {
    constructor(parcel: Parcel) : this(
       parcel.readString().orEmpty(),
       parcel.readString().orEmpty()
   )

    /**
     * Both id and tag are empty strings, for callers that need a blank instance.
     */
    constructor() : this("", "")

    /**
     * super.clone copies the two references, which point to Strings that cannot change. The result
     * is typed Any, so callers must cast it.
     */
    public override fun clone(): Any {
        return super.clone()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(tag)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ChildTagModel> {
        override fun createFromParcel(parcel: Parcel): ChildTagModel {
            return ChildTagModel(parcel)
        }

        override fun newArray(size: Int): Array<ChildTagModel?> {
            return arrayOfNulls(size)
        }
    }
}
