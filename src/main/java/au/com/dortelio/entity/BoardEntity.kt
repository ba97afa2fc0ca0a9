/*
 * Holds one board record that Gson fills from JSON, with the lowercase keys mapped through
 * SerializedName. The type nests inside itself through cardOnList, cards and boardList, so one
 * shape serves every level of the tree.
 */
package au.com.dortelio.entity

import com.google.gson.annotations.SerializedName

data class BoardEntity(
        val name: String,
        val creator: String,
        @SerializedName("creatorid")
        val creatorId: String,
        val order: Int,
        val staff: List<UserEntity>?,
        val list: String?,
        val list1: String?,
        val list2: String?,
        val list3: String?,
        val list4: String?,
        val description: String?,
        val relevance: String?,
        val cardOnList: List<BoardEntity>,
        val cards: List<BoardEntity>?,
        var boardList: List<BoardEntity>,
        val listId: String,
        val boardId: String,
        @SerializedName("duedate")
        val dueDate: DateEntity?,
        @SerializedName("dateadded")
        val dateAdded: DateEntity?,
        @SerializedName("mediaurl")
        val mediaUrl: String?
) : BaseEntity() {
    /**
     * Builds an entry from only a name, its nested entries and two ids. The text fields become
     * empty strings, order becomes 0, the nullable fields become null and boardList starts as an
     * empty mutable list.
     */
    constructor(name: String, cardInList: List<BoardEntity>,
                boarId: String, listId: String) : this(
            name, "", "", 0, null, null, null, null,
            null, null, null, null, cardInList, null,
            ArrayList(), listId, boarId, null, null, ""
    )

    /**
     * Declared in the body, not the constructor, so it is left out of equals, hashCode, toString
     * and copy.
     */
    var longId = 0L
}
