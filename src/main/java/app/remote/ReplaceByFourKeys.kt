/*
 * Holds four strings and, when invoked, passes them to getNappyChanges on the holder's target.
 */
package app.remote

import app.bridge.MultiTargetHandler
import app.error.ChildcareApi
import retrofit2.Response

class ReplaceByFourKeys(
    private val holder: MultiTargetHandler,
    private val first: String,
    private val second: String,
    private val third: String,
    private val fourth: String,
) {
    /**
     * The strings go in constructor order, so swapping two constructor arguments swaps them in the
     * request too; a non-ChildcareApi target makes the cast throw.
     */
    suspend operator fun invoke(): Response<*> {
        return (holder.target as ChildcareApi).getNappyChanges(
            first,
            second,
            third,
            fourth,
        )
    }
}
