/*
 * Holds a record of identifying and free-text strings, seven numbered strengths texts, seven
 * QAModel lists plus exceeding themes, seven optional MediaModel image lists and an optional date,
 * and flattens it into an Android Parcel. writeToParcel emits strings, then QAModel lists, then
 * image lists, then the date, in a fixed order that whatever reads the parcel back must follow
 * exactly.
 */
package au.com.dortelio.domain.model

import parcels.ParcelLists
import android.os.Parcel
import android.os.Parcelable
import app.model.ModelParcelCreator
import java.util.Date

data class QipModel(
    val id: String,
    val qipPdf: String,
    val centre: String,
    val additionalInfo: String,
    val childrenGrouped: String,
    val responsiblePerson: String,
    val nos: String,
    val statement: String,
    val qa1Strengths: String,
    val qa2Strengths: String,
    val qa3Strengths: String,
    val qa4Strengths: String,
    val qa5Strengths: String,
    val qa6Strengths: String,
    val qa7Strengths: String,
    val qa1: List<QAModel>,
    val qa2: List<QAModel>,
    val qa3: List<QAModel>,
    val qa4: List<QAModel>,
    val qa5: List<QAModel>,
    val qa6: List<QAModel>,
    val qa7: List<QAModel>,
    val exceedingThemes: List<QAModel>,
    val qa1Images: List<MediaModel>?,
    val qa2Images: List<MediaModel>?,
    val qa3Images: List<MediaModel>?,
    val qa4Images: List<MediaModel>?,
    val qa5Images: List<MediaModel>?,
    val qa6Images: List<MediaModel>?,
    val qa7Images: List<MediaModel>?,
    val lastUpdated: Date?
) : Parcelable {

	/**
	 * Returns 0 because none of the written fields is a file descriptor.
	 */
	override fun describeContents() = 0

	/**
	 * Inserting, removing or reordering any write shifts every later value for the reader, so the
	 * matching read order must change with it.
	 */
	override fun writeToParcel(
            dest: Parcel,
            flags: Int
	) {
		dest.apply {
			writeString(id)
			writeString(qipPdf)
			writeString(centre)
			writeString(additionalInfo)
			writeString(childrenGrouped)
			writeString(responsiblePerson)
			writeString(nos)
			writeString(statement)
			writeString(qa1Strengths)
			writeString(qa2Strengths)
			writeString(qa3Strengths)
			writeString(qa4Strengths)
			writeString(qa5Strengths)
			writeString(qa6Strengths)
			writeString(qa7Strengths)
			// the helper writes the list size and returns the list's iterator
            ParcelLists.startList(qa1, this).forEach {
				(it as QAModel).writeToParcel(this, flags)
			}
            // These non-null QAModel lists carry no presence marker; each element serializes
            // itself with the same flags after the size.
            ParcelLists.startList(qa2, this).forEach {
				(it as QAModel).writeToParcel(this, flags)
			}
            ParcelLists.startList(qa3, this).forEach {
				(it as QAModel).writeToParcel(this, flags)
			}
            ParcelLists.startList(qa4, this).forEach {
				(it as QAModel).writeToParcel(this, flags)
			}
            ParcelLists.startList(qa5, this).forEach {
				(it as QAModel).writeToParcel(this, flags)
			}
            ParcelLists.startList(qa6, this).forEach {
				(it as QAModel).writeToParcel(this, flags)
			}
            ParcelLists.startList(qa7, this).forEach {
				(it as QAModel).writeToParcel(this, flags)
			}
            ParcelLists.startList(exceedingThemes, this).forEach {
				(it as QAModel).writeToParcel(this, flags)
			}
            // Nullable image lists get a presence int: null writes just 0, otherwise 1, the size,
            // then each MediaModel; two images give 1, 2, item, item, and an empty list gives 1,
            // 0, keeping null and empty distinct.
            qa1Images?.let {
				writeInt(1)
				writeInt(qa1Images.size)
				qa1Images.forEach { it.writeToParcel(this, flags) }
			} ?: writeInt(0)
            qa2Images?.let {
				writeInt(1)
				writeInt(qa2Images.size)
				qa2Images.forEach { it.writeToParcel(this, flags) }
			} ?: writeInt(0)
            qa3Images?.let {
				writeInt(1)
				writeInt(qa3Images.size)
				qa3Images.forEach { it.writeToParcel(this, flags) }
			} ?: writeInt(0)
            qa4Images?.let {
				writeInt(1)
				writeInt(qa4Images.size)
				qa4Images.forEach { it.writeToParcel(this, flags) }
			} ?: writeInt(0)
            qa5Images?.let {
				writeInt(1)
				writeInt(qa5Images.size)
				qa5Images.forEach { it.writeToParcel(this, flags) }
			} ?: writeInt(0)
            qa6Images?.let {
				writeInt(1)
				writeInt(qa6Images.size)
				qa6Images.forEach { it.writeToParcel(this, flags) }
			} ?: writeInt(0)
            qa7Images?.let {
				writeInt(1)
				writeInt(qa7Images.size)
				qa7Images.forEach { it.writeToParcel(this, flags) }
			} ?: writeInt(0)
			// The date goes last as a Serializable and may be null.
			writeSerializable(lastUpdated)
		}
	}

	companion object {
		/**
		 * Parcelable requires this static CREATOR; it comes from ModelParcelCreator with the
		 * argument 19.
		 */
		@JvmField val CREATOR: Parcelable.Creator<QipModel> = ModelParcelCreator(19)
	}
}
