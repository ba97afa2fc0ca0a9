/*
 * Holds one outcome record (string ids and text, an achieved count, a month range, a resource id
 * and a selection flag) and flattens it into an Android Parcel field by field. Reading back is
 * left to the shared ModelParcelCreator keyed by index 12, so that side must take the fields in
 * the order writeToParcel writes them.
 */
package au.com.dortelio.domain.model

import android.os.Parcel
import android.os.Parcelable
import app.model.ModelParcelCreator

data class OutComeModel(
    val id             : String,
    val tag            : String,
    val tagId          : String,
    val outcome        : String,
    val description    : String,
    val area           : String,
    val qldOutcome     : String,
    val outcomeId      : String,
    val primary        : String,
    val primaryId      : String,
    var achieved       : Int,
    val monthRange     : Int,
    val resId          : Int,
    var isSelected     : Boolean
) : Parcelable {

    /**
     * Empty defaults for every constructor field; resId starts at -1 while achieved and monthRange
     * start at 0.
     */
    constructor() : this(
        id          = "",
        tag         = "",
        tagId       = "",
        outcome     = "",
        description = "",
        area        = "",
        qldOutcome  = "",
        outcomeId   = "",
        primary     = "",
        primaryId   = "",
        achieved    = 0,
        monthRange  = 0,
        resId       = -1,
        isSelected  = false
    )

    /**
     * Declared in the body rather than the constructor, so pending and locked are left out of the
     * generated equals, hashCode, toString and copy, and writeToParcel does not write them.
     */
    var pending: Boolean = false
    var locked: Boolean = false

    override fun describeContents() : Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(id)
        writeString(tag)
        writeString(tagId)
        writeString(outcome)
        writeString(description)
        writeString(area)
        writeString(qldOutcome)
        writeString(outcomeId)
        writeString(primary)
        writeString(primaryId)
        writeInt(achieved)
        writeInt(monthRange)
        writeInt(resId)
        // The Boolean goes out as an int, 1 for true and 0 for false.
        writeInt((if (isSelected) 1 else 0))
    }

    companion object {
        // the shared creator picks the model type by this index
        @JvmField
        val CREATOR = ModelParcelCreator<OutComeModel>(12)
    }
}
