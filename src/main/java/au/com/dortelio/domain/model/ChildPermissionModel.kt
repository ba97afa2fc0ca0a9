/*
 * Holds six strings linking a child id and name to a parent id and name, together with a
 * relationship and a permission. It parcels them as six strings in declaration order. The Parcel
 * constructor, reached through CREATOR, reads them back in the same order and turns any null
 * string into an empty one.
 */
package au.com.dortelio.domain.model

import android.os.Parcel
import android.os.Parcelable

data class ChildPermissionModel(
   val childId: String,
   val childName: String,
   val parentId: String,
   val parentName: String,
   val relationship: String,
   val permission: String
) : BaseModel(), Parcelable {
   constructor(parcel: Parcel) : this(
      parcel.readString().orEmpty(),
      parcel.readString().orEmpty(),
      parcel.readString().orEmpty(),
      parcel.readString().orEmpty(),
      parcel.readString().orEmpty(),
      parcel.readString().orEmpty()
   )

   /**
    * The order must mirror the Parcel constructor's six reads, or values land in the wrong
    * properties.
    */
   override fun writeToParcel(parcel: Parcel, flags: Int) {
      parcel.writeString(childId)
      parcel.writeString(childName)
      parcel.writeString(parentId)
      parcel.writeString(parentName)
      parcel.writeString(relationship)
      parcel.writeString(permission)
   }

   override fun describeContents(): Int {
      return 0
   }

   companion object CREATOR : Parcelable.Creator<ChildPermissionModel> {
      override fun createFromParcel(parcel: Parcel): ChildPermissionModel {
         return ChildPermissionModel(parcel)
      }

      override fun newArray(size: Int): Array<ChildPermissionModel?> {
         return arrayOfNulls(size)
      }
   }
}
