package flow

import kotlinx.coroutines.flow.Flow
import kotlin.coroutines.cancellation.CancellationException

/** The error half of kotlinx's catch operator. */
object FlowErrors {
    /**
     * Collects [flow] into [collector] and returns what the upstream threw, or null when it
     * finished normally. Errors of the collector itself, and cancellation, are rethrown.
     */
    suspend fun catchImpl(flow: Flow<Any?>, collector: kotlinx.coroutines.flow.FlowCollector<Any?>): Throwable? {
        var fromDownstream: Throwable? = null
        try {
            flow.collect { value ->
                try {
                    collector.emit(value)
                } catch (e: Throwable) {
                    fromDownstream = e
                    throw e
                }
            }
        } catch (e: Throwable) {
            if (e === fromDownstream || e is CancellationException) throw e
            return e
        }
        return null
    }
}
