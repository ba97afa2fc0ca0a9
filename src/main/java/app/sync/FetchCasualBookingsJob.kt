package app.sync

import app.error.ApiError
import app.remote.tripleStringLookupCall
import kotlinx.coroutines.CoroutineScope

/**
 * The parent's booked casual days (bookings/booked), as the call's result: the list of
 * CasualEntity or the error.
 */
class FetchCasualBookingsJob(
    private val repository: CasualDetailUseCase,
    private val centreId: String,
    private val userId: String,
    private val token: String
) {
    suspend operator fun invoke(scope: CoroutineScope): ApiError {
        val api = repository.api.api
        return api.runSafely { tripleStringLookupCall(api, centreId, userId, token) }
    }
}
