/*
 * Pairs a centre's id and name with a staff member's id and name, and writes those four strings to
 * a Parcel.
 */
package au.com.dortelio.domain.model

import parcel.ParcelCreatorFactory
import android.os.Parcel
import android.os.Parcelable

data class AvailableCentreModel(
    val centreId: String,
    val centreName: String,
    val staffId: String,
    val staffName: String
) : BaseModel(), Parcelable {

    override fun describeContents() = 0

    /**
     * Only these four fields are written, and none of the inherited BaseModel state goes into the
     * Parcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(centreId)
            writeString(centreName)
            writeString(staffId)
            writeString(staffName)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AvailableCentreModel> = ParcelCreatorFactory(10)
    }
}
