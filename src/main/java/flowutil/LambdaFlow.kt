package flowutil

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

/**
 * A cold flow running a request block (data.*Block) for each collector: what the block emits is
 * what the flow gives, as kotlinx's flow { } builder does.
 */
class LambdaFlow<T>(block: suspend (FlowCollector<T>) -> Unit) : Flow<T> by flow(block)
