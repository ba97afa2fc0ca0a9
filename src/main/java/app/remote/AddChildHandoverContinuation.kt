/*
 * Stores a JSON body and forwards it unchanged to addChildHandover on the owner's ChildcareApi
 * when invoked.
 */
package app.remote

import app.bridge.MultiTargetHandler
import app.error.ChildcareApi
import com.google.gson.JsonObject
import retrofit2.Response

class AddChildHandoverContinuation(
    private val owner: MultiTargetHandler,
    private val jsonObject: JsonObject,
) {
    suspend operator fun invoke(): Response<*> {
        // owner.target is read on each call, not at construction.
        val api = owner.target as ChildcareApi
        return api.addChildHandover(jsonObject)
    }
}
