/*
 * Describes one library item, with its identifiers, descriptive text, the owning user, a like
 * count, a date and nested lists of borrowers and likes. Two read-only properties give other names
 * to id and to the inherited highlighted flag. It is a data class, but equals, hashCode and
 * toString are written by hand over the 16 constructor properties. The inherited highlighted state
 * takes no part in equality or hashing. copy and the component functions are still generated from
 * the constructor.
 */
package au.com.dortelio.domain.model

import java.util.Date

data class LibraryModel(
    val id: String,
    val isbnNumber: String,
    val title: String,
    val description: String,
    val author: String,
    val thumbnail: String,
    val bibKey: String,
    val picture: String,
    val userId: String,
    val status: String,
    val user: String,
    val review: String,
    val totalLikes: Int,
    val dateAdded: Date?,
    val borrowers: List<LibraryModel>?,
    var likes: MutableList<LibraryModel>?,
) : BaseModel() {

    /** The item's id, under the name the library screens read it by. */
    val libraryId: String get() = id

    /** Whether the current user has borrowed the item (the details list marks it highlighted). */
    val isBorrowedByUser: Boolean get() = highlighted

    /**
     * A blank item has empty strings, zero likes, and null for the date and both lists, not empty
     * lists.
     */
    constructor() : this("", "", "", "", "", "", "", "", "", "", "", "", 0, null, null, null)

    /**
     * Nested borrowers and likes are compared recursively through this same method, so a deep list
     * nesting makes equality checks deeper.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LibraryModel) return false

        if (id != other.id) return false
        if (isbnNumber != other.isbnNumber) return false
        if (title != other.title) return false
        if (description != other.description) return false
        if (author != other.author) return false
        if (thumbnail != other.thumbnail) return false
        if (bibKey != other.bibKey) return false
        if (picture != other.picture) return false
        if (userId != other.userId) return false
        if (status != other.status) return false
        if (user != other.user) return false
        if (review != other.review) return false
        if (totalLikes != other.totalLikes) return false
        if (dateAdded != other.dateAdded) return false
        // A null list and an empty list are not equal here, so callers must keep to one form for
        // "none".
        if (borrowers != other.borrowers) return false
        if (likes != other.likes) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + isbnNumber.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + author.hashCode()
        result = 31 * result + thumbnail.hashCode()
        result = 31 * result + bibKey.hashCode()
        result = 31 * result + picture.hashCode()
        result = 31 * result + userId.hashCode()
        result = 31 * result + status.hashCode()
        result = 31 * result + user.hashCode()
        result = 31 * result + review.hashCode()
        // The Int like count is added directly as its own hash. For example, 5 likes adds 5 after
        // the running total is multiplied by 31.
        result = 31 * result + totalLikes
        result = 31 * result + (dateAdded?.hashCode() ?: 0)
        // Null lists contribute 0. An empty list hashes to 1, which keeps hashCode consistent with
        // the null-versus-empty rule in equals.
        result = 31 * result + (borrowers?.hashCode() ?: 0)
        result = 31 * result + (likes?.hashCode() ?: 0)

        return result
    }

    /**
     * Borrowers and likes print through each nested item's toString, so the text includes every
     * nested item's full field list.
     */
    override fun toString(): String {
        return "LibraryModel(id=$id, isbnNumber=$isbnNumber, title=$title, description=$description, author=$author, thumbnail=$thumbnail, bibKey=$bibKey, picture=$picture, userId=$userId, status=$status, user=$user, review=$review, totalLikes=$totalLikes, dateAdded=$dateAdded, borrowers=$borrowers, likes=$likes)"
    }
}
