package app.sync

import kotlinx.coroutines.flow.FlowCollector

/**
 * The centre's re-enrolment information (centres/welterex/get) as the block a flow runs: the
 * loading state, then the InfoModel or the error (see fetchInfo).
 */
class CentreDataRequest(
    private val repository: ApiRepository,
    private val centreId: String?,
    private val userId: String?,
    private val token: String?
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) =
        collector.fetchInfo(ParentRepository(repository.services), centreId.orEmpty(), userId.orEmpty(), token.orEmpty())
}
