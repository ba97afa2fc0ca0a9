/*
 * Wraps one nullable text field read from the JSON key content.
 */
package au.com.dortelio.entity

import com.google.gson.annotations.SerializedName

data class Message(
    @SerializedName("content")
    var content: String?
)
