package flow

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes a value on to [downstream] unless its key is equivalent to the previous one's, which it
 * keeps in [previousKey] (NO_VALUE before the first).
 */
class ForwardingCollector(
    private val previousKey: Ref.ObjectRef<Any?>,
    private val downstream: FlowCollector<Any?>,
    private val operator: FlowOperator
) : FlowCollector<Any?> {

    init {
        previousKey.element = NO_VALUE
    }

    override suspend fun emit(value: Any?) {
        val key = operator.key(value)
        val previous = previousKey.element
        if (previous === NO_VALUE || !operator.areEquivalent(previous, key)) {
            previousKey.element = key
            downstream.emit(value)
        }
    }

    private companion object {
        val NO_VALUE = Any()
    }
}
