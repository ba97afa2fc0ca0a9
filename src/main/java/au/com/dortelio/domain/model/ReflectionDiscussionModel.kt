/*
 * Holds one reflection discussion (its text, view count, likers, author, comments and dates) and
 * writes it into an Android Parcel for passing between components, while the CREATOR from
 * ModelParcelCreator rebuilds it. Fields are written in declaration order, so reading must follow
 * the same order.
 */
package au.com.dortelio.domain.model

import android.os.Parcel
import android.os.Parcelable
import app.model.ModelParcelCreator
import java.util.Date

data class ReflectionDiscussionModel(
    val id: String,
    val content: String = "",
    val viewNum: Int = 0,
    val likerIds: MutableList<String> = mutableListOf(),
    val staffId: String = "",
    val staffName: String = "",
    val comments: MutableList<ReflectionCommentModel> = mutableListOf(),
    val dateAdded: Date? = null,
    val lastUpdated: Date? = null,
    val staffReflectionId: String = "",
) : BaseModel(), Parcelable
{
  /** The discussion's id, under the name the screens read it by. */
  val discussionId: String get() = id

  override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
    writeString(id)
    writeString(content)
    writeInt(viewNum)
    writeStringList(likerIds)
    writeString(staffId)
    writeString(staffName)
    // Size-prefixed list of comments
    writeInt(comments.size)
    // Each comment writes its own fields inline, so a reader must first take the count and then
    // read exactly that many comments in sequence.
    for (comment in comments) {
      comment.writeToParcel(dest, flags)
    }
    // Dates go out as Serializable, so either date can be written as null.
    writeSerializable(dateAdded)
    writeSerializable(lastUpdated)
    writeString(staffReflectionId)
  }

  override fun describeContents(): Int = 0

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<ReflectionDiscussionModel> = ModelParcelCreator(22)
  }
}
