package flow

import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The event flow of a view model: a kotlinx MutableSharedFlow (built by FlowUtils) under the names
 * the view models declare it with.
 */
@OptIn(ExperimentalForInheritanceCoroutinesApi::class)
class EventFlow<T>(flow: MutableSharedFlow<T>) : MutableStateFlow<T>, MutableSharedFlow<T> by flow
