/*
 * Loads casual staff and waitlisted staff for a centre in parallel and emits one combined
 * CasualModel list to the collector given at construction. invoke starts both calls in the
 * caller's scope and maps the casual entries first, then the waitlisted ones. Either failure emits
 * an ApiMessageError and returns, so no partial list is sent.
 */
package app.sync

import app.error.ApiError
import app.error.ApiMessageError
import app.error.ApiPayloadError
import app.di.StringResources
import app.ui.click.toCasualModel
import au.com.dortelio.domain.model.CasualModel
import au.com.dortelio.entity.CasualEntity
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
        val bundled = mutableListOf<CasualModel>()
        // Both results are awaited before either is checked, so a casual failure still waits for
        // the waitlist call.
        val r1 = d1.await() as ApiError
        val r2 = d2.await() as ApiError
        when (r1) {
            is ApiPayloadError -> (r1.payload as List<CasualEntity>?)?.forEach { bundled.add(it.toCasualModel()) }
            else -> { collector.emit(ApiMessageError(r1.code, r1.message)); return }
        }
        when (r2) {
            is ApiPayloadError -> (r2.payload as List<CasualEntity>?)?.forEach {
                // The status is set on the entity before mapping so the waitlist label reaches the
                // model.
                it.statusResId = StringResources.waitlist
                bundled.add(it.toCasualModel())
            }
            else -> { collector.emit(ApiMessageError(r2.code, r2.message)); return }
        }
        collector.emit(ApiPayloadError(bundled))
    }
}
