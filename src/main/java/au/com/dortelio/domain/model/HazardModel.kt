/*
 * Holds one hazard record as an immutable data class that Android can pass between components by
 * flattening it into a Parcel. writeToParcel sets the field order, and the reader supplied by
 * CREATOR must read fields in that order, so the two change together.
 */
package au.com.dortelio.domain.model

import android.os.Parcel
import android.os.Parcelable
import app.model.ModelParcelCreator
import java.util.Date

data class HazardModel(
    val id: String,
    val issue: String,
    val dueDate: String,
    val location: String,
    val description: String,
    val solution: String,
    val progressNotes: String,
    val status: String,
    val mediaUrl: String?,
    val staff: String,
    val priority: Int,
    val dateAdded: Date?,
    val teamMembers: List<String>?
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Writes thirteen values in declaration order. Nullable mediaUrl, dateAdded and teamMembers
     * are written as null markers rather than skipped, which keeps the reader's positions aligned.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(issue)
        dest.writeString(dueDate)
        dest.writeString(location)
        dest.writeString(description)
        dest.writeString(solution)
        dest.writeString(progressNotes)
        dest.writeString(status)
        dest.writeString(mediaUrl)
        dest.writeString(staff)
        dest.writeInt(priority)
        dest.writeSerializable(dateAdded)
        dest.writeStringList(teamMembers)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HazardModel> =
            ModelParcelCreator<HazardModel>(1)
    }
}
