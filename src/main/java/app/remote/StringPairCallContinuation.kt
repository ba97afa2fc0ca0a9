/*
 * Keeps two strings and, when invoked, returns the Response of getCentreWeather called with them
 * on the owner's ChildcareApi.
 */
package app.remote

import app.bridge.MultiTargetHandler
import app.error.ChildcareApi
import retrofit2.Response

class StringPairCallContinuation(
    private val owner: MultiTargetHandler,
    private val firstArg: String,
    private val secondArg: String,
) {
    suspend operator fun invoke(): Response<*> {
        val api = owner.target as ChildcareApi
        return api.getCentreWeather(firstArg, secondArg)
    }
}
