/*
 * Gson model of a check-in reply: result, message, user id and token, all nullable.
 */
package au.com.dortelio.entity

import com.google.gson.annotations.SerializedName

data class CheckInResultEntity(
    @SerializedName("result") var result: String?,
    @SerializedName("message") var message: String?,
    @SerializedName("userid") var userid: String?,
    @SerializedName("token") var token: String?
)
