package app.remote

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

/**
 * The cold flow of a request: the request runs, emitting its results, each time the flow is
 * collected.
 */
fun <T> HttpUtils(request: suspend (FlowCollector<T>) -> Unit): Flow<T> = flow { request(this) }
