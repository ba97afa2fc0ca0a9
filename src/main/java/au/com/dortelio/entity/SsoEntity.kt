/*
 * Carries a single sign-on status and provider name, both nullable strings read by Gson.
 */
package au.com.dortelio.entity

import com.google.gson.annotations.SerializedName

data class SsoEntity(
    @SerializedName("status")
    var status: String?,

    @SerializedName("provider")
    var provider: String?,
)
