package au.com.dortelio.entity

import com.google.gson.annotations.SerializedName

/**
 * A book of the centre library, with its borrowers and likes.
 */
class LibraryEntity : BaseEntity() {

    @SerializedName("isbnnumber")
    var isbnNumber: String? = null

    var title: String? = null

    var description: String? = null

    var author: String? = null

    var thumbnail: String? = null

    @SerializedName("bibkey")
    var bibKey: String? = null

    var picture: String? = null

    @SerializedName("userid")
    var userId: String? = null

    var status: String? = null

    var user: String? = null

    var review: String? = null

    @SerializedName("totallikes")
    var totalLikes: Int = 0

    @SerializedName("dateadded")
    var dateAdded: DateEntity? = null

    var borrowers: List<LibraryEntity>? = null

    var likes: List<LibraryEntity>? = null

    // The item's reviews (library/review), each with its user, review text and date.
    var reviews: List<LibraryEntity>? = null
}
