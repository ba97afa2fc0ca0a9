/*
 * Gson-mapped comment record whose camel-case properties bind lower-case keys through
 * @SerializedName; every property is nullable and stays null when its key is absent.
 */
package au.com.dortelio.entity

import com.google.gson.annotations.SerializedName

/**
 * A comment on a post or message, with the users who liked it.
 */
class CommentEntity : BaseEntity() {

    var comment: String? = null

    @SerializedName("staffid")
    var staffId: String? = null

    var staff: String? = null

    var username: String? = null

    @SerializedName("userid")
    var userId: String? = null

    @SerializedName("usertype")
    var userType: String? = null

    @SerializedName("mediaurl")
    var mediaUrl: String? = null

    var user: String? = null

    @SerializedName("dateadded")
    var dateAdded: DateEntity? = null

    /**
     * Holds full user records of the likers, where MediaEntity.likedBy holds only strings.
     */
    @SerializedName("likedby")
    var likedBy: List<UserEntity>? = null
}
