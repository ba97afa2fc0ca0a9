/*
 * Gson model for one choice, wrapping a single nullable Message.
 */
package au.com.dortelio.entity

import com.google.gson.annotations.SerializedName

data class Choice(
    @SerializedName("message")
    var message: Message?
)
