/*
 * Describes a board entry holding staff, ids, text, a media link, two nullable dates and nested
 * lists of boards and cards of the same type. writeToParcel writes the whole tree depth first into
 * one Parcel.
 */
package au.com.dortelio.domain.model

import parcel.ParcelCreatorFactory
import android.os.Parcel
import android.os.Parcelable
import parcels.ParcelLists
import java.util.Date

data class BoardModel(
    val id: String,
    val name: String,
    val creator: String,
    val creatorId: String,
    val description: String,
    val relevance: String,
    val boardId: String,
    val mediaUrl: String,
    val listId: String,
    val longId: Long,
    val staff: List<UserModel>,
    var boardList: List<BoardModel>,
    val cardOnList: List<BoardModel>,
    val dateAdded: Date?,
    val dueDate: Date?
) : Parcelable {
    /**
     * The empty constructor gives empty strings, 0 for longId, fresh empty lists and null dates.
     */
    constructor() : this("", "", "", "", "", "", "", "", "",
        0L, arrayListOf<UserModel>(), arrayListOf<BoardModel>(), arrayListOf<BoardModel>(), null, null)

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(id)
            writeString(name)
            writeString(creator)
            writeString(creatorId)
            writeString(description)
            writeString(relevance)
            writeString(boardId)
            writeString(mediaUrl)
            writeString(listId)
            writeLong(longId)
            // Each list goes out as what startList writes, then each element's own fields with no
            // class name, so a reader must already know the element type.
            val staffIterator = ParcelLists.startList(staff, dest)
            while (staffIterator.hasNext()) {
                (staffIterator.next() as UserModel).writeToParcel(dest, flags)
            }
            // Nested boards and cards call this same method, so a board with two cards that each
            // hold one card is written three levels deep.
            val boardIterator = ParcelLists.startList(boardList, dest)
            while (boardIterator.hasNext()) {
                (boardIterator.next() as BoardModel).writeToParcel(dest, flags)
            }
            val cardIterator = ParcelLists.startList(cardOnList, dest)
            while (cardIterator.hasNext()) {
                (cardIterator.next() as BoardModel).writeToParcel(dest, flags)
            }
            writeSerializable(dateAdded)
            writeSerializable(dueDate)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BoardModel> = ParcelCreatorFactory(13)
    }
}
