package api

import app.account.SettingFlowAdapter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Holds a value for the preference-store role of MultiTargetHandler: the app's preference store
 * (value), or, with kind 2, the store's data flow read as the stored cart id.
 */
open class ValueHolder(@JvmField val kind: Int, @JvmField val value: Any?) : Flow<Any?> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<Any?>) {
        (value as Flow<Any?>).collect(SettingFlowAdapter(collector, 4))
    }
}
