/*
 * Holds three strings and, when invoked, passes them to getEvacuationPlan on the holder's target.
 */
package app.remote

import app.bridge.MultiTargetHandler
import app.error.ChildcareApi
import retrofit2.Response

class RemoveByThreeKeys(
    private val holder: MultiTargetHandler,
    private val first: String,
    private val second: String,
    private val third: String,
) {
    /**
     * The strings go in constructor order, and the cast throws if the target is not a
     * ChildcareApi.
     */
    suspend operator fun invoke(): Response<*> {
        return (holder.target as ChildcareApi).getEvacuationPlan(
            first,
            second,
            third,
        )
    }
}
