package state

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

/** A state's source: a cold flow that runs [block] for each collector. */
class StateHolder(block: suspend FlowCollector<Any?>.() -> Unit) : Flow<Any?> by flow(block)
