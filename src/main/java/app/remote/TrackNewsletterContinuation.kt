/*
 * Stores a JSON body and sends it to trackNewsletter on the owner's ChildcareApi each time it is
 * invoked.
 */
package app.remote

import app.bridge.MultiTargetHandler
import app.error.ChildcareApi
import com.google.gson.JsonObject
import retrofit2.Response

class TrackNewsletterContinuation(
    private val owner: MultiTargetHandler,
    private val jsonObject: JsonObject,
) {
    suspend operator fun invoke(): Response<*> {
        val api = owner.target as ChildcareApi
        return api.trackNewsletter(jsonObject)
    }
}
