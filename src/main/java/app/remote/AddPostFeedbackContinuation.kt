/*
 * Stores a JSON body for addPostFeedback and sends it through the owner's ChildcareApi each time
 * it is invoked.
 */
package app.remote

import app.bridge.MultiTargetHandler
import app.error.ChildcareApi
import com.google.gson.JsonObject
import retrofit2.Response

class AddPostFeedbackContinuation(
    private val owner: MultiTargetHandler,
    private val jsonObject: JsonObject,
) {
    suspend operator fun invoke(): Response<*> {
        // The cast throws ClassCastException if target holds another type.
        val api = owner.target as ChildcareApi
        return api.addPostFeedback(jsonObject)
    }
}
