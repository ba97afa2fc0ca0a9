/*
 * One SMS recipient as Gson reads it; the JSON key "userid" fills userId, and every field is a
 * nullable string.
 */
package au.com.dortelio.entity

import com.google.gson.annotations.SerializedName

data class SmsUserEntity(
    @SerializedName("type")
    var type: String?,

    @SerializedName("userid")
    var userId: String?,

    @SerializedName("phone")
    var phone: String?,

    @SerializedName("name")
    var name: String?,
) : BaseEntity()
