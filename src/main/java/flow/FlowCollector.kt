package flow

/** Collects untyped values of a flow (kotlinx's FlowCollector). */
typealias FlowCollector = kotlinx.coroutines.flow.FlowCollector<Any?>
