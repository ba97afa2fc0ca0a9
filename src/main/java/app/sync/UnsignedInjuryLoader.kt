/*
 * Looks up injuries that still lack a parent signature and reports either the first one found or a
 * negative result through the collector.
 */
package app.sync

import app.remote.quadStringUpdateContinuation
import app.remote.quintStringLookup
import app.error.ApiError
import app.error.ApiPayloadError
import app.error.DefaultApiError
import au.com.dortelio.entity.InjuryEntity
import au.com.dortelio.ui.parentsignchildrenin.UnsignedInjuryResult
import kotlinx.coroutines.flow.FlowCollector

class UnsignedInjuryLoader(
    private val repository: ActivityHost,
    private val staffId: String,
    private val token: String,
    private val centreId: String,
    private val childId: String,
    private val userName: String,
    private val childName: String,
    private val forParent: Boolean
) {
    suspend fun load(scope: FlowCollector<ApiError>) {
        scope.emit(DefaultApiError())
        // When forParent is set, the lookup also passes childId; otherwise it runs without it.
        val response = if (forParent) {
            repository.apiClient.api.runSafely { repository.apiClient.api.quintStringLookup(centreId, staffId, token, userName, childId) }
        } else {
            repository.apiClient.api.runSafely { repository.apiClient.api.quadStringUpdateContinuation(centreId, staffId, token, userName) }
        }
        // Only the first injury with a null parentSignature is reported, flagged true, together
        // with the names and childId held here.
        if (response is ApiPayloadError) {
            (response.payload as List<InjuryEntity>?)
                ?.takeIf { it.isNotEmpty() }
                ?.firstOrNull { it.parentSignature == null }
                ?.let { injury ->
                    scope.emit(ApiPayloadError(UnsignedInjuryResult(userName, childName, injury.id, childId, true)))
                    return
                }
        }
        // Errors, null or empty lists and lists where every injury is signed all end here, with
        // blank fields and false. A failed request therefore looks the same as having nothing
        // pending.
        scope.emit(ApiPayloadError(UnsignedInjuryResult("", "", "", "", false)))
    }
}
