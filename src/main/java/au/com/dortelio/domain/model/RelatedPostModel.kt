/*
 * Holds a related post and its selection flag, and writes it into an Android Parcel in declaration
 * order so that the CREATOR from ModelParcelCreator can rebuild it.
 */
package au.com.dortelio.domain.model

import android.os.Parcel
import android.os.Parcelable
import app.model.ModelParcelCreator

data class RelatedPostModel(
    var id: String,
    val centreId: String,
    val title: String,
    var post: String,
    val dateAdded: Long,
    var isSelected: Boolean
) : Parcelable
{
  // No-argument form that sets empty strings, a dateAdded of 0 and an unselected state.
  constructor() : this("", "", "", "", 0L, false)

  override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
    writeString(id)
    writeString(centreId)
    writeString(title)
    writeString(post)
    writeLong(dateAdded)
    writeInt(if (isSelected) 1 else 0)
  }

  override fun describeContents(): Int = 0

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<RelatedPostModel> = ModelParcelCreator(24)
  }
}
