package flows

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

/**
 * A cold flow that runs block for each collector, emitting what block emits (kotlinx flow { }).
 */
class BlockFlow<T>(block: suspend FlowCollector<T>.() -> Unit) : Flow<T> by flow(block)

/**
 * The same as BlockFlow.
 */
typealias ResultFlow<T> = BlockFlow<T>
