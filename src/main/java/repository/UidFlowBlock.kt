package repository

import app.error.ApiError
import app.store.MultiTypeHolder
import app.sync.ConfigLoadCoroutine
import kotlinx.coroutines.flow.FlowCollector

/**
 * Loads the centre config of [key] for user [uid] with the loader [holder] (API client and
 * parent repository), saving it when [save] is set, and emits its steps (ConfigLoadCoroutine).
 */
class UidFlowBlock(
    private val holder: MultiTypeHolder,
    private val key: String?,
    private val save: Boolean,
    private val uid: String,
    private val extra: String?,
    continuation: Any?
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        collector.ConfigLoadCoroutine(holder, key.orEmpty(), save, uid, extra.orEmpty())
    }
}
