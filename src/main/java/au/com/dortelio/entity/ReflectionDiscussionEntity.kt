/*
 * Maps one reflection discussion to and from JSON via Gson, with the comments array parsed into
 * ReflectionCommentEntity objects.
 */
package au.com.dortelio.entity

import com.google.gson.annotations.SerializedName

/**
 * Unlike the comment type, likerIds is a MutableList, so it can be changed in place when not null.
 */
data class ReflectionDiscussionEntity(
    @SerializedName("content")
    var content: String?,
    @SerializedName("viewnum")
    var viewNum: Int?,
    @SerializedName("likerids")
    var likerIds: MutableList<String>?,
    @SerializedName("staffid")
    var staffId: String?,
    @SerializedName("staffname")
    var staffName: String?,
    @SerializedName("comments")
    var comments: List<ReflectionCommentEntity>?,
    @SerializedName("dateadded")
    var dateAdded: DateEntity?,
    @SerializedName("lastupdated")
    var lastUpdated: DateEntity?,
    @SerializedName("staffreflectionid")
    var staffReflectionId: String?
) : BaseEntity()
