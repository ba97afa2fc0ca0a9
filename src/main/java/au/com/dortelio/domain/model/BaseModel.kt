/*
 * Base for group rows in expandable lists. A title or numeric id identifies the row, a child list
 * holds its entries, and expansion and highlight flags track view state. Subclasses extend it and
 * add their own parcelled fields.
 */
package au.com.dortelio.domain.model

import parcel.ParcelCreatorFactory
import android.os.Parcel
import android.os.Parcelable
import expandable.ExpandableItem
import parcels.ParcelLists

open class BaseModel(
    var groupTitle: String,
    private var id: Int,
    var childList: List<*>,
    private val initiallyExpanded: Boolean
) : Parcelable, ExpandableItem {
    /**
     * Neither expanded nor highlighted is written by writeToParcel.
     */
    var expanded = false
    var highlighted: Boolean = false

    /** [highlighted] under the name the room lists read. */
    var isHighlighted: Boolean
        get() = highlighted
        @JvmName("setIsHighlighted")
        set(value) { highlighted = value }

    /**
     * A null childList becomes an empty list, so childList itself is never null.
     */
    constructor( groupTitle: String ,childList: List<*>?): this(groupTitle, 0, childList ?: arrayListOf<Any>(), false)

    constructor() : this("", 0, ArrayList<Any>(), false)

    constructor(title:String, highlight: Boolean) : this ("", 0, arrayListOf<Any>(), false) {
        groupTitle = title
        highlighted = highlight
    }

    constructor(parent: Int, childList: List<*>, isInitiallyExpanded: Boolean) : this("", parent, childList, isInitiallyExpanded)

    fun setGroup(groupTitle: String, childList: ArrayList<*>?) {
        this.groupTitle = groupTitle
        this.childList = childList?: arrayListOf<Any>()
    }

    /**
     * A non-empty title wins: with an empty title and id 3 the item id is "3", and with title
     * "Rooms" it is "Rooms".
     */
    override fun itemId(): String {
        return if (groupTitle.isEmpty()) id.toString() else groupTitle
    }

    override fun describeContents() = 0

    override fun isInitiallyExpanded() = initiallyExpanded

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(groupTitle)
            writeInt(id)
            val iterator = ParcelLists.startList(childList, dest)
            while (iterator.hasNext()) {
                // Every child must be Parcelable or this cast throws, and writeParcelable also
                // records each child's class.
                writeParcelable(iterator.next() as Parcelable, flags)
            }
            writeInt(if (initiallyExpanded) 1 else 0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BaseModel> = ParcelCreatorFactory(11)
    }
}
