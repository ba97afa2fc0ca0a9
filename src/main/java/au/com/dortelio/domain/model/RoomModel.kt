/*
 * Describes a care room, with its age range, capacity, staff ratio, session data and the children
 * and staff assigned to it. It writes all of this into an Android Parcel for passing between
 * components. Each user list is written as a size followed by every UserModel's own inline fields.
 * getDisplayName and toString supply the label shown for the room.
 */
package au.com.dortelio.domain.model

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes
import app.model.ModelParcelCreator

data class RoomModel @JvmOverloads constructor(
    val id: String = "",
    val room: String = "",
    val roomId: String = "",
    val roomName: String = "",
    @StringRes val nameResId: Int = 0,
    val minAge: Int = 0,
    val maxAge: Int = 0,
    val capacity: Int = 0,
    val staffRatio: Int = 0,
    val sessionNumber: Int = 0,
    val active: Boolean = false,
    val child: MutableList<UserModel> = mutableListOf(),
    val staffs: MutableList<UserModel> = mutableListOf(),
    val sessionOfCare: String = "",
    val feesMatrixId: String = ""
) : BaseModel(), Parcelable, Cloneable
{
  // Object.clone makes a shallow copy, so the clone shares the same child and staffs lists, and
  // changing one room's lists changes the other's.
  public override fun clone(): Any = super.clone()

  /** The room's children (child) and staff (staffs), under the names the menu reads. */
  val children: MutableList<UserModel> get() = child
  val staffMembers: MutableList<UserModel> get() = staffs

  override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
    writeString(id)
    writeString(room)
    writeString(roomId)
    writeString(roomName)
    writeInt(nameResId)
    writeInt(minAge)
    writeInt(maxAge)
    writeInt(capacity)
    writeInt(staffRatio)
    writeInt(sessionNumber)
    writeInt(if (active) 1 else 0)
    // Size-prefixed lists of users
    writeInt(child.size)
    for (user in child) {
      user.writeToParcel(dest, flags)
    }
    writeInt(staffs.size)
    for (user in staffs) {
      user.writeToParcel(dest, flags)
    }
    writeString(sessionOfCare)
    writeString(feesMatrixId)
  }

  override fun toString(): String = roomName

  override fun describeContents(): Int = 0

  // Uses the string resource when nameResId is positive and otherwise falls back to roomName. For
  // example, a room with the default nameResId 0 and roomName "Babies" shows "Babies".
  fun getDisplayName(context: Context
  ): String = if (nameResId > 0) context.getString(nameResId) else roomName

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<RoomModel> = ModelParcelCreator(26)
  }
}
