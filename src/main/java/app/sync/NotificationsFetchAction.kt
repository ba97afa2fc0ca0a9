/*
 * Fetches up to limit notifications for a user and centre, maps each entity to a notification and
 * emits them together with the showAll flag. Any other response is emitted as an ApiMessageError
 * carrying its code and message.
 */
package app.sync

import app.error.ApiMessageError
import app.error.ApiPayloadError
import app.error.DefaultApiError
import app.remote.LimitedLookupCall
import app.ui.click.toNotification
import app.ui.fragment.StaffNotificationResult
import au.com.dortelio.entity.NotificationEntity
import kotlinx.coroutines.CoroutineScope

class NotificationsFetchAction(
    private val repository: AttendanceRepository,
    private val centreId: String,
    private val userId: String,
    private val token: String,
    private val limit: Int,
    private val showAll: Boolean,
) : ActionSyncUseCase() {
    override suspend fun CoroutineScope.invoke() {
        emit(DefaultApiError())
        val response = repository.api.run {
            runSafely { LimitedLookupCall(this, centreId, userId, token, limit)() }
        }
        when (response) {
            is ApiPayloadError -> {
                val notifications =
                    (response.payload as List<NotificationEntity>?)?.map { entity ->
                        entity.toNotification()
                    }
                // A null payload gives a null list in the result rather than an empty one;
                // otherwise the mapped list is copied into an ArrayList.
                val result = StaffNotificationResult(notifications?.let { ArrayList(it) }, showAll)
                emit(ApiPayloadError(result))
            }

            else -> {
                emit(ApiMessageError(response.code, response.message))
            }

        }
    }
}
