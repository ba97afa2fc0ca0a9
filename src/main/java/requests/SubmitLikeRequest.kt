/*
 * Wraps the like call as a suspend function that returns the OwnaApi Response without checking its
 * status.
 */
package requests

import app.bridge.MultiTargetHandler
import app.error.OwnaApi
import com.google.gson.JsonObject
import retrofit2.Response

/** Likes (or unlikes) a reflection discussion with [body]. */
class SubmitLikeRequest(private val handler: MultiTargetHandler, private val body: JsonObject, continuation: Any?) :
    suspend () -> Response<*> {
    /**
     * A target that is not an OwnaApi makes this cast throw.
     */
    override suspend fun invoke(): Response<*> = (handler.target as OwnaApi).likeReflectionDiscussion(body)
}
