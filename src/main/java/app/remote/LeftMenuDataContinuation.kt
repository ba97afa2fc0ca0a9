/*
 * Keeps three strings and, when invoked, returns the Response of getLeftMenuData called with them
 * on the owner's ChildcareApi.
 */
package app.remote

import app.bridge.MultiTargetHandler
import app.error.ChildcareApi
import retrofit2.Response

class LeftMenuDataContinuation(
    private val owner: MultiTargetHandler,
    private val firstArg: String,
    private val secondArg: String,
    private val thirdArg: String,
) {
    suspend operator fun invoke(): Response<*> {
        val api = owner.target as ChildcareApi
        return api.getLeftMenuData(firstArg, secondArg, thirdArg)
    }
}
