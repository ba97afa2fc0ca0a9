/*
 * Sends the caller's prompt as a single user message to a chat-completion endpoint and emits the
 * reply text. It first emits a DefaultApiError, then builds a JSON body, posts it through
 * runSafely and turns the response into either an ApiPayloadError holding the reply or an
 * ApiMessageError holding the response message.
 */
package app.sync

import app.remote.postChatCompletion
import app.error.ApiMessageError
import app.error.ApiPayloadError
import app.error.DefaultApiError
import au.com.dortelio.entity.ChatCompletionEntity
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import kotlinx.coroutines.CoroutineScope

class ChatCompletionAction(
    private val chatService: ActivityHost,
    private val prompt: String,
) : ActionSyncUseCase() {

    override suspend fun CoroutineScope.invoke() {
        emit(DefaultApiError())
        // Construct the request body
        val requestBody = JsonObject().apply {
            addProperty("model", "gpt-3.5-turbo")
            addProperty("temperature", 0)
            addProperty("max_tokens", 2000)
            addProperty("top_p", 1)
            addProperty("frequency_penalty", 0)
            addProperty("presence_penalty", 0)
            val msg = JsonArray().apply {
                add(
                    JsonObject().apply {
                        addProperty("role", "user")
                        addProperty("content", prompt)
                    }
                )
            }
            add("messages", msg)
        }
        val response = chatService.api.api.run {
            runSafely { postChatCompletion(requestBody) }
        }
        when (response) {
            is ApiPayloadError -> {
                // Only the first choice is read. A null payload, an empty choices list or any
                // missing field along the chain gives a null result, which is still emitted on the
                // payload branch.
                val result =
                    (response.payload as ChatCompletionEntity?)?.choices?.firstOrNull()?.message?.content
                emit(ApiPayloadError(result))
            }

            else -> {
                emit(ApiMessageError(1, response.message, null))
            }
        }
    }

}
