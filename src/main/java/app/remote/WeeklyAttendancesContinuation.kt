/*
 * Keeps five strings and, when invoked from a coroutine, calls getWeeklyAttendances on the owner's
 * ChildcareApi with them in constructor order.
 */
package app.remote

import app.bridge.MultiTargetHandler
import app.error.ChildcareApi
import retrofit2.Response

class WeeklyAttendancesContinuation(
    private val owner: MultiTargetHandler,
    private val firstArg: String,
    private val secondArg: String,
    private val thirdArg: String,
    private val fourthArg: String,
    private val fifthArg: String,
) {
    suspend operator fun invoke(): Response<*> {
        // owner.target is read at call time, so the api used is whatever owner holds when invoke
        // runs.
        val api = owner.target as ChildcareApi
        return api.getWeeklyAttendances(
            firstArg,
            secondArg,
            thirdArg,
            fourthArg,
            fifthArg,
        )
    }
}
