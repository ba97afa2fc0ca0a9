package flow

/** Collects untyped values (kotlinx's FlowCollector). */
typealias ValueCollector = kotlinx.coroutines.flow.FlowCollector<Any?>
