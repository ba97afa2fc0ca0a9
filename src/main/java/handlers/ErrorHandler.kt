package handlers

import kotlinx.coroutines.flow.FlowCollector

/** Handles an upstream error of a flow; it may emit to the [collector]. */
fun interface ErrorHandler {
    suspend fun handle(collector: FlowCollector<Any?>, error: Throwable)
}
