package flow

import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi

/**
 * The name some view models give the flows that FlowUtils' shared-flow creators return. It is a
 * [SharedFlowHolder] (a kotlinx MutableSharedFlow without replay), not a state flow: it holds no
 * current value.
 */
@OptIn(ExperimentalForInheritanceCoroutinesApi::class)
interface MutableStateFlow<T> : SharedFlowHolder<T>
