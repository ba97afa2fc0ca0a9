package ld

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

/** A cold flow whose values [block] emits, run anew for each collector. */
class c_2<T>(block: suspend FlowCollector<T>.() -> Unit) : Flow<T> by flow(block)
