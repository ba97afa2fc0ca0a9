/*
 * Holds an id, title, start and end date strings, status, comment and media text, ten goal strings
 * with ten matching completion flags, and an optional Date, and parcels them. The Parcel
 * constructor reads eighteen strings, ten ints and one serializable in the same order
 * writeToParcel writes them. Adding a field therefore means editing both methods and the no-arg
 * constructor in step. Only startDate, endDate and date are var, so just those can change after
 * creation.
 */
package au.com.dortelio.domain.model

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

/**
 * Each goalN pairs with goalNCompleted by number. Every value is positional in the parcel, so a
 * misordered field only shows up as shifted data.
 */
data class GarnoToModel(
    val id: String,
    val title: String,
    var startDate: String,
    var endDate: String,
    val status: String,
    val initialComments: String,
    val mediaUrl: String,
    val commentsForParents: String,
    val goal1: String,
    val goal2: String,
    val goal3: String,
    val goal4: String,
    val goal5: String,
    val goal6: String,
    val goal7: String,
    val goal8: String,
    val goal9: String,
    val goal10: String,
    val goal1Completed: Boolean,
    val goal2Completed: Boolean,
    val goal3Completed: Boolean,
    val goal4Completed: Boolean,
    val goal5Completed: Boolean,
    val goal6Completed: Boolean,
    val goal7Completed: Boolean,
    val goal8Completed: Boolean,
    val goal9Completed: Boolean,
    val goal10Completed: Boolean,
    var date: Date?,
) : Parcelable {
    /**
     * Strings come back through orEmpty, so nulls become empty. Each flag decodes to true only
     * when it is exactly 1. The date is cast from readSerializable and stays null when null was
     * written.
     */
    constructor(parcel: Parcel) : this(
           parcel.readString().orEmpty(),
           parcel.readString().orEmpty(),
           parcel.readString().orEmpty(),
           parcel.readString().orEmpty(),
           parcel.readString().orEmpty(),
           parcel.readString().orEmpty(),
           parcel.readString().orEmpty(),
           parcel.readString().orEmpty(),
           parcel.readString().orEmpty(),
           parcel.readString().orEmpty(),
           parcel.readString().orEmpty(),
           parcel.readString().orEmpty(),
           parcel.readString().orEmpty(),
           parcel.readString().orEmpty(),
           parcel.readString().orEmpty(),
           parcel.readString().orEmpty(),
           parcel.readString().orEmpty(),
           parcel.readString().orEmpty(),
           parcel.readInt() == 1,
           parcel.readInt() == 1,
           parcel.readInt() == 1,
           parcel.readInt() == 1,
           parcel.readInt() == 1,
           parcel.readInt() == 1,
           parcel.readInt() == 1,
           parcel.readInt() == 1,
           parcel.readInt() == 1,
           parcel.readInt() == 1,
           parcel.readSerializable() as Date?
       )

    /**
     * A blank instance with every string empty, every goal incomplete and no date. The 29
     * arguments follow the primary constructor's order.
     */
    constructor() : this("", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", false, false, false, false, false, false, false, false, false, false, null)

    /**
     * Writes eighteen strings first, then ten completion ints, then the date, mirroring the Parcel
     * constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeString(startDate)
        parcel.writeString(endDate)
        parcel.writeString(status)
        parcel.writeString(initialComments)
        parcel.writeString(mediaUrl)
        parcel.writeString(commentsForParents)
        parcel.writeString(goal1)
        parcel.writeString(goal2)
        parcel.writeString(goal3)
        parcel.writeString(goal4)
        parcel.writeString(goal5)
        parcel.writeString(goal6)
        parcel.writeString(goal7)
        parcel.writeString(goal8)
        parcel.writeString(goal9)
        parcel.writeString(goal10)
        // Booleans go out as 1 or 0. For example, goal3Completed true writes 1, which the reader
        // maps back to true.
        parcel.writeInt(if (goal1Completed) 1 else 0)
        parcel.writeInt(if (goal2Completed) 1 else 0)
        parcel.writeInt(if (goal3Completed) 1 else 0)
        parcel.writeInt(if (goal4Completed) 1 else 0)
        parcel.writeInt(if (goal5Completed) 1 else 0)
        parcel.writeInt(if (goal6Completed) 1 else 0)
        parcel.writeInt(if (goal7Completed) 1 else 0)
        parcel.writeInt(if (goal8Completed) 1 else 0)
        parcel.writeInt(if (goal9Completed) 1 else 0)
        parcel.writeInt(if (goal10Completed) 1 else 0)
        // java.util.Date is Serializable, so it travels through Java serialization. A null date is
        // written as null and read back as null.
        parcel.writeSerializable(date)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Routes framework unparceling to the Parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<GarnoToModel> {
        override fun createFromParcel(parcel: Parcel): GarnoToModel {
            return GarnoToModel(parcel)
        }

        override fun newArray(size: Int): Array<GarnoToModel?> {
            return arrayOfNulls(size)
        }
    }
}
