/*
 * Stores a JSON body and, when invoked, returns the Response of borrowLibraryItem called with it
 * on the owner's ChildcareApi.
 */
package app.remote

import app.bridge.MultiTargetHandler
import app.error.ChildcareApi
import com.google.gson.JsonObject
import retrofit2.Response

class BorrowLibraryItemContinuation(
    private val owner: MultiTargetHandler,
    private val jsonObject: JsonObject,
) {
    suspend operator fun invoke(): Response<*> {
        val api = owner.target as ChildcareApi
        return api.borrowLibraryItem(jsonObject)
    }
}
