/*
 * Gson model holding the list of choices from a chat completion response.
 */
package au.com.dortelio.entity

import com.google.gson.annotations.SerializedName

data class ChatCompletionEntity(
    @SerializedName("choices")
    var choices: List<Choice>?
)
