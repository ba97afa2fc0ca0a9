/*
 * One staff news item read by Gson; the description property is filled from the JSON "id" key, not
 * a "description" key.
 */
package au.com.dortelio.entity

import com.google.gson.annotations.SerializedName

data class StaffNewsEntity constructor(
    @SerializedName("title")
    val title: String?,

    @SerializedName("link")
    var link: String?,

    @SerializedName("id")
    val description: String?,

    @SerializedName("date")
    var date: String?

) : BaseEntity()
