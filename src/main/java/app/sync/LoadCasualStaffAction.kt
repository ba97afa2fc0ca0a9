package app.sync

import app.error.ApiError
import app.error.ApiMessageError
import app.error.ApiPayloadError
import app.di.StringResources
import app.ui.click.EntityMapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.FlowCollector

class LoadCasualStaffAction(
    val collector: FlowCollector<ApiError>,
    val repository: ApiRepository,
    val centreId: String,
    val staffId: String,
    val token: String,
) {
    suspend fun invoke(scope: CoroutineScope) {
        // Casual and waitlisted staff are requested concurrently
        val d1 = scope.async { RemoteCallAction(repository, centreId, staffId, token).run { invoke() } }
        val d2 = scope.async { WaitlistCallAction(repository, centreId, staffId, token).run { invoke() } }
        val bundled = mutableListOf<EntityModel>()
        // Both requests are awaited before either is checked, so a failed first call still waits
        // for the second.
        val r1 = d1.await()
        val r2 = d2.await()
        // If the first call fails, only its error is emitted and the waitlist result is discarded.
        when (r1) {
            is ApiPayloadError -> r1.payload?.forEach { bundled.add(EntityMapper.mapCasual(it)) }
            else -> { collector.emit(ApiMessageError(r1.code, r1.message)); return }
        }
        when (r2) {
            is ApiPayloadError -> r2.payload?.forEach {
                // Set on the source item before mapping.
                it.statusResId = StringResources.waitlist
                bundled.add(EntityMapper.mapCasual(it))
            }
            else -> { collector.emit(ApiMessageError(r2.code, r2.message)); return }
        }
        // Emitted only when both calls succeed. Casual entries come before waitlist entries. A
        // null payload adds nothing.
        collector.emit(ApiPayloadError(bundled))
    }
}
