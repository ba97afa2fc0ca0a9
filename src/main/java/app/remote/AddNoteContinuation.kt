/*
 * Stores a JSON body and, when invoked inside a coroutine, returns the Response from addNote
 * called with that body on the owner's ChildcareApi.
 */
package app.remote

import app.bridge.MultiTargetHandler
import app.error.ChildcareApi
import com.google.gson.JsonObject
import retrofit2.Response

class AddNoteContinuation(
    private val owner: MultiTargetHandler,
    private val jsonObject: JsonObject,
) {
    suspend operator fun invoke(): Response<*> {
        val api = owner.target as ChildcareApi
        return api.addNote(jsonObject)
    }
}
