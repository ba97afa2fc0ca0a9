package app.sync

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector

/**
 * A data-layer action. invoke() runs it in a coroutine scope and returns its result; run as a flow's
 * block (flow(action)), what it emits goes to that flow's collector.
 */
abstract class ActionSyncUseCase : suspend (FlowCollector<Any?>) -> Unit {

    /** The collector of the flow that runs this action; null when it is run on its own. */
    private var collector: FlowCollector<Any?>? = null

    abstract suspend fun CoroutineScope.invoke(): Any?

    /** Hands value to the collector of the flow that runs this action. */
    suspend fun emit(value: Any?) {
        collector?.emit(value)
    }

    override suspend fun invoke(collector: FlowCollector<Any?>) {
        this.collector = collector
        coroutineScope { invoke() }
    }
}
