/*
 * Collects the wrapped Flow<Unit>, handing every element to a CollectorHandler built with a new
 * BooleanRef, the downstream collector, and code 5.
 */
package app.ui.click

import flows.CollectorHandler

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UpstreamCollector(val view: Flow<Unit>) : suspend (FlowCollector<Unit>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Unit>) {
        view.collect(CollectorHandler(Ref.BooleanRef(), collector, 5))
    }
}
