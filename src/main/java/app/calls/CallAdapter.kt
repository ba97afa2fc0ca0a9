package app.calls

import api.ValueHolder
import app.api.ApiWrapper
import kotlinx.coroutines.flow.FlowCollector

/**
 * The holder of the app's preference store that MultiTargetHandler's preference-store role works
 * on: its value is the store, and collecting it collects the store's preferences.
 */
class CallAdapter(private val store: ApiWrapper) : ValueHolder(0, store) {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        store.data.collect(collector)
    }
}
