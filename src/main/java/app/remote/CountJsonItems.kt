/*
 * Wraps one JsonObject and, when invoked, sends it to deleteMediaComment on the holder's current
 * target.
 */
package app.remote

import app.bridge.MultiTargetHandler
import app.error.ChildcareApi
import com.google.gson.JsonObject
import retrofit2.Response

class CountJsonItems(
    private val holder: MultiTargetHandler,
    private val json: JsonObject,
) {
    /**
     * The target is read at call time, and the cast throws if it is not a ChildcareApi.
     */
    suspend operator fun invoke(): Response<*> {
        return (holder.target as ChildcareApi).deleteMediaComment(
            json,
        )
    }
}
