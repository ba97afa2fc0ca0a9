/*
 * Holds five strings and, when invoked, passes them to getChecklistsByDate on the holder's target.
 */
package app.remote

import app.bridge.MultiTargetHandler
import app.error.ChildcareApi
import retrofit2.Response

class SearchWithFiveKeys(
    private val holder: MultiTargetHandler,
    private val first: String,
    private val second: String,
    private val third: String,
    private val fourth: String,
    private val fifth: String,
) {
    /**
     * All five go in constructor order, first to fifth, so swapping two constructor arguments
     * swaps them in the request too; a non-ChildcareApi target makes the cast throw.
     */
    suspend operator fun invoke(): Response<*> {
        return (holder.target as ChildcareApi).getChecklistsByDate(
            first,
            second,
            third,
            fourth,
            fifth,
        )
    }
}
