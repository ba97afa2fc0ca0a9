/*
 * Holds a wait-list enquiry as strings: the centre, the parent's contact details, the days, age,
 * names and gender of two children, and extra notes. It writes all of them to a Parcel in the
 * order they are declared.
 */
package au.com.dortelio.domain.model

import android.os.Parcel
import android.os.Parcelable
import app.model.CreatorFactory

data class WaitListModel(val centre: String, val centreId: String, val phone: String,
                         val email: String, val parentSurName: String, val parentFirstName: String,
                         val relationship: String, val child1Days: String, val child1Age: String,
                         val child1SurName: String, val child1FirstName: String,
                         val child1Gender: String, val child2Days: String, val child2Age: String,
                         val child2SurName: String, val child2FirstName: String,
                         val child2Gender: String, val additionalInformation: String) : Parcelable {

    /**
     * Fills all eighteen fields with empty strings to give a blank form. Because every field is
     * val, filled values have to come from the main constructor or from copy().
     */
    constructor() : this("", "", "", "", "", "", "", "", "", "", "", "", "", "",
            "", "", "", "")

    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        writeString(centre)
        writeString(centreId)
        writeString(phone)
        writeString(email)
        writeString(parentSurName)
        writeString(parentFirstName)
        writeString(relationship)
        // The child fields go child 1 first and then child 2, each as days, age, surname, first
        // name and gender. The reader must follow the same sequence.
        writeString(child1Days)
        writeString(child1Age)
        writeString(child1SurName)
        writeString(child1FirstName)
        writeString(child1Gender)
        writeString(child2Days)
        writeString(child2Age)
        writeString(child2SurName)
        writeString(child2FirstName)
        writeString(child2Gender)
        writeString(additionalInformation)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WaitListModel> = CreatorFactory(17)
    }
}
