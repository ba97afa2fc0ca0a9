/*
 * A medication authorisation record serialised field by field into an Android Parcel: strings,
 * then flags, nullable dates and three lists. Both AdministeredModel lists are written inline as a
 * count plus each item's own writeToParcel, so no class names are stored. The reader must rebuild
 * them as AdministeredModel in the same order.
 */
package au.com.dortelio.domain.model

import android.os.Parcel
import android.os.Parcelable
import app.model.ModelParcelCreator
import java.util.Date

data class MedicationModel(
    val id: String,
    val child: String,
    val childId: String,
    val parentSignature: String,
    val parentName: String,
    val authorisationComments: String,
    val medicationName: String,
    val lastAdministered: String,
    val expiryDate: String,
    val comments: String,

    val mediaUrl: String,
    val acknowledgement: String,
    val parent: String,

    val isCompleted: Boolean,
    val isAdminCheck: Boolean?,
    val contactedDate: Date?,
    val acknowledgementDate: Date?,
    val dateAdded: Date?,

    val authorisationReceived: List<String>,
    val tobeAdministered: List<AdministeredModel>,
    val medicationAdministered: List<AdministeredModel>,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = ModelParcelCreator<MedicationModel>(8)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(child)
        dest.writeString(childId)
        dest.writeString(parentSignature)
        dest.writeString(parentName)
        dest.writeString(authorisationComments)
        dest.writeString(medicationName)
        dest.writeString(lastAdministered)
        dest.writeString(expiryDate)
        dest.writeString(comments)
        dest.writeString(mediaUrl)
        dest.writeString(acknowledgement)
        dest.writeString(parent)
        // Booleans become ints, with 1 for true and 0 for false.
        dest.writeInt(if (isCompleted) 1 else 0)
        // Nullable flag: 0 when absent, otherwise 1 followed by the value
        if (isAdminCheck == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // For example, null writes 0, false writes 1 then 0, and true writes 1 then 1.
            dest.writeInt(if (isAdminCheck) 1 else 0)
        }
        // writeSerializable accepts null, so absent dates need no separate flag, unlike
        // isAdminCheck.
        dest.writeSerializable(contactedDate)
        dest.writeSerializable(acknowledgementDate)
        dest.writeSerializable(dateAdded)
        dest.writeStringList(authorisationReceived)
        // For example, two items give 2, then the first item's fields, then the second's, back to
        // back.
        dest.writeInt(tobeAdministered.size)
        for (item in tobeAdministered) {
            item.writeToParcel(dest, flags)
        }
        dest.writeInt(medicationAdministered.size)
        for (item in medicationAdministered) {
            item.writeToParcel(dest, flags)
        }
    }
}
