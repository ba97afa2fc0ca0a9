package flow

import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * A view model's mutable shared flow: what it emits reaches the screens collecting it at the time,
 * nothing is replayed to later collectors.
 */
@OptIn(ExperimentalForInheritanceCoroutinesApi::class)
interface SharedFlowHolder<T> : MutableSharedFlow<T>
