/*
 * Carries one staff reflection, with its text, type, notes, media links, manager feedback, draft
 * flag and the lists of linked outcomes, theorists and team members. It writes these into an
 * Android Parcel for passing between components, and the CREATOR from ModelParcelCreator rebuilds
 * it. Fields go out in declaration order, so any change to this sequence must be matched on the
 * reading side.
 */
package au.com.dortelio.domain.model

import android.os.Parcel
import android.os.Parcelable
import app.model.ModelParcelCreator
import java.util.Date

data class ReflectionModel(
    val id: String,
    val title: String = "",
    val reflection: String = "",
    val reflectionType: String = "",
    val notes: String = "",
    val mediaUrls: String = "",
    val staffId: String = "",
    val managersFeedback: String = "",
    val staff: String = "",
    val draft: Boolean = false,
    val dateAdded: Date? = null,
    val nqs: List<String>? = null,
    val nqsId: List<String>? = null,
    val theorists: List<String>? = null,
    val theoristsId: List<String>? = null,
    val mtopOutcomes: List<String>? = null,
    val mtopOutcomesId: List<String>? = null,
    val teamMembers: List<String> = mutableListOf(),
    val outcomeIds: List<String>? = null,
    val kindyOutcomes: List<String>? = null,
    val aboriginalWay: List<String>? = null,
    val outcomes: List<String>? = null,
) : BaseModel(), Parcelable
{
  override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
    writeString(id)
    writeString(title)
    writeString(reflection)
    writeString(reflectionType)
    writeString(notes)
    writeString(mediaUrls)
    writeString(staffId)
    writeString(managersFeedback)
    writeString(staff)
    // draft is written as an int, 1 for true and 0 for false, and must be mapped back the same
    // way.
    writeInt(if (draft) 1 else 0)
    writeSerializable(dateAdded)
    // The nullable lists go straight to writeStringList, which records a null list differently
    // from an empty one.
    writeStringList(nqs)
    writeStringList(nqsId)
    writeStringList(theorists)
    writeStringList(theoristsId)
    writeStringList(mtopOutcomes)
    writeStringList(mtopOutcomesId)
    // teamMembers is non-null with an empty default, so it is never written as null.
    writeStringList(teamMembers)
    writeStringList(outcomeIds)
    writeStringList(kindyOutcomes)
    writeStringList(aboriginalWay)
    writeStringList(outcomes)
  }

  override fun describeContents(): Int = 0

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<ReflectionModel> = ModelParcelCreator(23)
  }
}
