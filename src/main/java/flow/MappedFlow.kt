package flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A flow over [upstream]'s values, its mapping picked by [kind]: kind 3 passes each value on
 * unchanged (a flow of the stored accounts, as the locked-out screen renders them).
 */
class MappedFlow(@JvmField val kind: Int, private val upstream: Flow<Any?>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect { value -> collector.emit(value) }
    }
}
