/*
 * Keeps five strings and two ints and, when invoked, calls getChildAttendances on the owner's
 * ChildcareApi with all seven in constructor order.
 */
package app.remote

import app.bridge.MultiTargetHandler
import app.error.ChildcareApi
import retrofit2.Response

class SixArgCallContinuation(
    private val owner: MultiTargetHandler,
    private val firstArg: String,
    private val secondArg: String,
    private val thirdArg: String,
    private val fourthArg: String,
    private val fifthArg: String,
    private val intArg1: Int,
    private val intArg2: Int,
) {
    suspend operator fun invoke(): Response<*> {
        val api = owner.target as ChildcareApi
        // Positions matter here: the five strings go first, then intArg1 and intArg2, exactly as
        // the constructor lists them.
        return api.getChildAttendances(
            firstArg,
            secondArg,
            thirdArg,
            fourthArg,
            fifthArg,
            intArg1,
            intArg2,
        )
    }
}
