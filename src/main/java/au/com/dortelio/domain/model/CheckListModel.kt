/*
 * Models a checklist entry whose answer value, upload URL and input bitmap can change after
 * creation, and which can nest sign-off and checklist entries of its own type. writeToParcel
 * writes the plain fields, then the optional date and bitmap, then each list as a count followed
 * by its entries. Each entry is written by this same method, so nesting is flattened depth-first
 * into one parcel.
 */
package au.com.dortelio.domain.model

import parcel.ParcelCreatorFactory
import android.graphics.Bitmap
import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class CheckListModel(
    val id: String,
    val listType: String,
    val status: String,
    val staffName: String,
    val due: String,
    val group: String,
    val mediaUrl: String,
    val item: String,
    val answerType: String,
    var value: String,
    var uploadSignUrl: String?,
    val dateAdded: Date?,
    var inputBitmap: Bitmap?,
    val signOff: List<CheckListModel>,
    val checklist: List<CheckListModel>
) : BaseModel(), Parcelable {

    override fun describeContents() = 0

    /** Sets the answer's value (a signature text keeps its "url|text" form). */
    fun updateValue(value: String) {
        this.value = value
    }

    override fun writeToParcel(dest: Parcel, flags: Int): Unit = with(dest)
    {
        this.writeString(id)
        writeString(listType)
        writeString(status)
        writeString(staffName)
        writeString(due)
        writeString(group)
        writeString(mediaUrl)
        writeString(item)
        writeString(answerType)
        writeString(value)
        writeString(uploadSignUrl)
        writeSerializable(dateAdded)
        // writeParcelable puts the bitmap into the parcel, or a null marker when none is set.
        writeParcelable(inputBitmap, flags)
        // each list is written as its size followed by its items
        writeInt(signOff.size)
        signOff.forEach { cm ->
            cm.writeToParcel(dest, flags)
        }
        writeInt(checklist.size)
        checklist.forEach { cm ->
            cm.writeToParcel(dest, flags)
        }
        Unit
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR = ParcelCreatorFactory<CheckListModel>(19)
    }
}
