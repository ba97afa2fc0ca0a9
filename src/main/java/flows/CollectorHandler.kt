package flows

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes each upstream value on to [downstream] and records in [emitted] that one was passed;
 * [kind] is the handler's role (5: view clicks).
 */
class CollectorHandler<T>(
    private val emitted: Ref.BooleanRef,
    private val downstream: FlowCollector<T>,
    @JvmField val kind: Int
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        emitted.element = true
        downstream.emit(value)
    }
}
