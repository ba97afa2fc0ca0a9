/*
 * One vote record, with Gson mapping the JSON keys userid and username onto the user fields.
 */
package au.com.dortelio.entity

import com.google.gson.annotations.SerializedName

data class PollResultEntity(
    val other: String?,
    val vote: String?,
    @SerializedName("userid")
    val userId: String?,
    @SerializedName("username")
    val userName: String?,
) : BaseEntity()
