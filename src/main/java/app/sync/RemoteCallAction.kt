/*
 * Runs a three-argument lookup through runSafely and returns the wrapped response directly. Unlike
 * the other actions here it emits nothing, so the caller must read the return value.
 */
package app.sync

import app.remote.tripleStringLookupCall
import kotlinx.coroutines.CoroutineScope

class RemoteCallAction(
    private val service: ApiRepository,
    private val first: String,
    private val second: String,
    private val third: String,
) : ActionSyncUseCase() {

    override suspend fun CoroutineScope.invoke(): Any? {
        val response = service.services.api.run {
            runSafely { tripleStringLookupCall(this, first, second, third) }
        }
        return response
    }
}
