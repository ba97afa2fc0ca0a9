/*
 * Holds one staff comment with its likers and an optional date, written to a Parcel in declaration
 * order.
 */
package au.com.dortelio.domain.model

import android.os.Parcel
import android.os.Parcelable
import app.model.ModelParcelCreator
import java.util.Date

data class ReflectionCommentModel(
    val id: String,
    val content: String,
    val staffId: String,
    val staffName: String,
    val likerIds: List<String>,
    val dateAdded: Date?
) : BaseModel(), Parcelable {

	override fun describeContents() = 0

	override fun writeToParcel(
            dest: Parcel,
            flags: Int
	) {
		dest.apply {
			writeString(id)
			writeString(content)
			writeString(staffId)
			writeString(staffName)
			// Written as a count followed by each string.
			writeStringList(likerIds)
			writeSerializable(dateAdded)
		}
	}

	companion object {
		/**
		 * CREATOR comes from ModelParcelCreator with argument 21.
		 */
		@JvmField val CREATOR: Parcelable.Creator<ReflectionCommentModel> = ModelParcelCreator(21)
	}
}
