/*
 * Holds one record of a dose given (method, time, dosage, staff and witness with their signatures)
 * and writes it to a Parcel as eight strings.
 */
package au.com.dortelio.domain.model

import parcel.ParcelCreatorFactory
import android.os.Parcel
import android.os.Parcelable

data class AdministeredModel(
    val method: String,
    val time: String,
    val dosage: String,
    val dateTime: String,
    val staffName: String,
    val staffSignature: String,
    val witness: String,
    val witnessSignature: String,
) : Parcelable {
    /**
     * The no-argument constructor fills every field with an empty string.
     */
    constructor() : this("", "", "", "", "", "", "", "")

    override fun describeContents() = 0

    /**
     * Writes the eight fields in declaration order, and anything reading them back must use that
     * same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(method)
            writeString(time)
            writeString(dosage)
            writeString(dateTime)
            writeString(staffName)
            writeString(staffSignature)
            writeString(witness)
            writeString(witnessSignature)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AdministeredModel> = ParcelCreatorFactory(8)
    }
}
