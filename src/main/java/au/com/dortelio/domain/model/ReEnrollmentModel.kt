/*
 * Holds one re-enrolment submission of parent, child, day-by-day care and centre details as
 * strings, plus a year and a submission date, and writes them into a Parcel in declaration order
 * for a reader that must consume them identically.
 */
package au.com.dortelio.domain.model

import android.os.Parcel
import android.os.Parcelable
import app.model.ModelParcelCreator
import java.util.Date

data class ReEnrollmentModel(
    val id: String,
    val centreId: String,
    val centre: String,
    val parentId: String,
    val parent: String,
    val childFirstName: String,
    val childSurname: String,
    val childDob: String,
    val careRequired: String,
    val monday: String,
    val tuesday: String,
    val wednesday: String,
    val thursday: String,
    val friday: String,
    val additionalInformation: String,
    val year: Int,
    val submitted: Date
) : BaseModel(), Parcelable {

	override fun describeContents() = 0

	override fun writeToParcel(
            dest: Parcel,
            flags: Int
	) {
		dest.apply {
			writeString(id)
			writeString(centreId)
			writeString(centre)
			writeString(parentId)
			writeString(parent)
			writeString(childFirstName)
			writeString(childSurname)
			writeString(childDob)
			writeString(careRequired)
			writeString(monday)
			writeString(tuesday)
			writeString(wednesday)
			writeString(thursday)
			writeString(friday)
			writeString(additionalInformation)
			// year is the only Int and submitted the only Date, both after the fifteen strings;
			// submitted is non-null here.
			writeInt(year)
			writeSerializable(submitted)
		}
	}

	companion object {
		/**
		 * CREATOR comes from ModelParcelCreator with argument 20.
		 */
		@JvmField val CREATOR: Parcelable.Creator<ReEnrollmentModel> = ModelParcelCreator(20)
	}
}
