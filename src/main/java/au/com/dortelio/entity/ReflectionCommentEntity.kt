/*
 * Maps one reflection comment to and from JSON via Gson; likerIds is a read-only List, so callers
 * replace it rather than add to it.
 */
package au.com.dortelio.entity

import com.google.gson.annotations.SerializedName

data class ReflectionCommentEntity(
    @SerializedName("content")
    var content: String?,
    @SerializedName("staffid")
    var staffId: String?,
    @SerializedName("staffname")
    var staffName: String?,
    @SerializedName("likerids")
    var likerIds: List<String>?,
    @SerializedName("dateadded")
    var dateAdded: DateEntity?
) : BaseEntity()
