package flow

import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi

/**
 * A view model's state: a kotlinx MutableStateFlow (built by FlowUtils) that keeps the latest value
 * for the screen observing it.
 */
@OptIn(ExperimentalForInheritanceCoroutinesApi::class)
class StateFlowHolder<T>(private val flow: kotlinx.coroutines.flow.MutableStateFlow<T>) : kotlinx.coroutines.flow.MutableStateFlow<T> by flow {

    /**
     * With no expected state the new one is set; otherwise it is set only while the current value
     * equals expected. Returns whether it was set.
     */
    @Suppress("UNCHECKED_CAST")
    fun updateState(expected: Any?, newState: T): Boolean {
        if (expected == null) {
            flow.value = newState
            return true
        }
        return flow.compareAndSet(expected as T, newState)
    }
}
