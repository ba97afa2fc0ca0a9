/*
 * Holds four strings and, when invoked, passes them to getEventById on the holder's target.
 */
package app.remote

import app.bridge.MultiTargetHandler
import app.error.ChildcareApi
import retrofit2.Response

class InsertByFourKeys(
    private val holder: MultiTargetHandler,
    private val first: String,
    private val second: String,
    private val third: String,
    private val fourth: String,
) {
    /**
     * The strings go in constructor order, and the target is read at call time; a non-ChildcareApi
     * target makes the cast throw.
     */
    suspend operator fun invoke(): Response<*> {
        return (holder.target as ChildcareApi).getEventById(
            first,
            second,
            third,
            fourth,
        )
    }
}
