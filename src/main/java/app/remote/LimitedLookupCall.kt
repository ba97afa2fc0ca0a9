/*
 * Holds three strings and a limit and, when invoked, calls getStaffNotifications on the holder's
 * target.
 */
package app.remote

import app.bridge.MultiTargetHandler
import app.error.ChildcareApi
import retrofit2.Response

class LimitedLookupCall(
    private val holder: MultiTargetHandler,
    private val first: String,
    private val second: String,
    private val third: String,
    private val limit: Int,
) {
    /**
     * A fixed 20 always goes fourth and limit fifth, so only limit and the three strings vary
     * between calls.
     */
    suspend operator fun invoke(): Response<*> {
        return (holder.target as ChildcareApi).getStaffNotifications(
            first,
            second,
            third,
            20,
            limit,
        )
    }
}
