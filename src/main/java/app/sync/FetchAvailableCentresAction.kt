package app.sync

import kotlinx.coroutines.flow.FlowCollector

/**
 * The centres the user may switch to, for the access token [token] (fetchAvailableCentres with
 * [repository]'s API client): emits its loading state, then the AvailableCentreModel list or the
 * error.
 */
class FetchAvailableCentres(
    private val repository: ReportRepository2,
    private val token: String,
    continuation: Any?
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        ActivityHost(repository.api).fetchAvailableCentres(token).collect { collector.emit(it) }
    }
}
