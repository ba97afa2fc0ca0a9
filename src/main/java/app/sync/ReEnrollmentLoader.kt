/*
 * Fetches re-enrollment entries for a centre and user with a pin and emits them as
 * ReEnrollmentModel objects. After an initial DefaultApiError, a successful payload is read as a
 * list, sorted with the comparator from ComparatorFactory(13) and mapped. Any other result becomes
 * an ApiMessageError.
 */
package app.sync

import app.error.ApiMessageError
import app.error.ApiPayloadError
import app.error.DefaultApiError
import app.remote.LookupEntryJob
import comparators.ComparatorFactory
import app.ui.click.EntityMapper
import au.com.dortelio.domain.model.ReEnrollmentModel
import kotlinx.coroutines.flow.FlowCollector

internal class ReEnrollmentLoader(
    private val repository: ApiRepository,
    private val centreId: String,
    private val userId: String,
    private val token: String,
    private val pin: String
) : suspend (FlowCollector<Any?>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any?>) {
        collector.emit(DefaultApiError())
        val remote = repository.api.remote
        // A null payload still counts as success and is emitted as ApiPayloadError(null).
        // sortedWith returns a new list and leaves the payload list unchanged.
        when (val res = remote.runSafely { LookupEntryJob(remote, centreId, userId, token, pin).execute() }) {
            // success
            is ApiPayloadError ->
                collector.emit(
                    ApiPayloadError(
                        (res.payload as List<Any?>?)?.let { entities ->
                            EntityMapper.mapList<ReEnrollmentModel>(
                                entities.sortedWith(ComparatorFactory(13)),
                                ReEnrollmentModel::class.java
                            )
                        }
                    )
                )

            // api error
            else -> collector.emit(ApiMessageError(res.code, res.message))
        }
    }
}
