package app.sync

import app.remote.fetchWaitlist
import kotlinx.coroutines.CoroutineScope

/**
 * Requests the centre's waitlisted casual bookings; like [RemoteCallAction] it returns the raw
 * response and emits nothing.
 */
class WaitlistCallAction(
    private val service: ApiRepository,
    private val first: String,
    private val second: String,
    private val third: String,
) : ActionSyncUseCase() {

    override suspend fun CoroutineScope.invoke(): Any? {
        val response = service.services.api.run {
            runSafely { fetchWaitlist(first, second, third) }
        }
        return response
    }
}
