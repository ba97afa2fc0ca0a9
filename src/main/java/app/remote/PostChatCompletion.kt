/*
 * Sends the payload to requestChatCompletion together with a fixed chat-completions endpoint and a
 * "Bearer " prefix.
 */
package app.remote

import app.bridge.MultiTargetHandler
import app.error.ChildcareApi
import com.google.gson.JsonObject

suspend fun MultiTargetHandler.postChatCompletion(payload: JsonObject) = (target as ChildcareApi).requestChatCompletion(payload, "https://api.openai.com/v1/chat/completions", "Bearer ")
