package parcels

import android.os.Parcel
import android.os.Parcelable

/**
 * Size-prefixed lists in a Parcel: the models write a list's size and then each item, and the
 * shared creators read them back the same way.
 */
object ParcelLists {

    /**
     * Writes the size of list and hands back its iterator, so the caller writes each item.
     */
    @JvmStatic
    fun <T> startList(list: List<T>, dest: Parcel): Iterator<T> {
        dest.writeInt(list.size)
        return list.iterator()
    }

    /**
     * Reads a size and then that many items, each through creator.
     */
    @JvmStatic
    fun <T> readList(source: Parcel, creator: Parcelable.Creator<T>): MutableList<T> =
        MutableList(source.readInt()) { creator.createFromParcel(source) }

    /**
     * Reads a size and then that many items written with writeParcelable.
     */
    @JvmStatic
    fun <T : Parcelable> readParcelables(source: Parcel): MutableList<T> =
        MutableList(source.readInt()) { source.readParcelable<T>(ParcelLists::class.java.classLoader)!! }
}
