/*
 * Holds a form record of room, excursion and fee fields and writes them to a Parcel in declaration
 * order, the fee as a float and the others as strings.
 */
package au.com.dortelio.domain.model

import parcel.ParcelCreatorFactory
import android.os.Parcel
import android.os.Parcelable

data class NorroTiaModel(
    val id: String,
    val roomId: String,
    val formName: String,
    val attendanceDate: String,
    val roomName: String,
    val excursion: String,
    val excursionsId: String,
    val formBuildersId: String,
    val fee: Float,
    val sessionOfCare: String,
    val feesMatrixId: String?

) : Parcelable {
    /**
     * The empty form sets every string, including the nullable feesMatrixId, to an empty string
     * and the fee to 0.
     */
    constructor() : this("", "", "", "", "", "", "", "", 0F, "", "")

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest)
    {
        writeString(id)
        writeString(roomId)
        writeString(formName)
        writeString(attendanceDate)
        writeString(roomName)
        writeString(excursion)
        writeString(excursionsId)
        writeString(formBuildersId)
        // The fee is the only non-string value, so it is written with writeFloat.
        writeFloat(fee)
        writeString(sessionOfCare)
        writeString(feesMatrixId)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR = ParcelCreatorFactory<NorroTiaModel>(17)
    }

}
