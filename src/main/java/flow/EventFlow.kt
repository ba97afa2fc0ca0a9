package flow

import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.flow.MutableSharedFlow as KMutableSharedFlow

/**
 * The event flow of a view model: a kotlinx MutableSharedFlow (built by FlowUtils) under the names
 * the view models declare it with.
 */
@OptIn(ExperimentalForInheritanceCoroutinesApi::class)
class EventFlow<T>(flow: KMutableSharedFlow<T>) : MutableStateFlow<T>, KMutableSharedFlow<T> by flow
