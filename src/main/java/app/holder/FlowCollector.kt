package app.holder

import flows.OnEachFlow
import kotlinx.coroutines.flow.Flow

/**
 * The values of flow, each handed to action before it is passed on (the same as OnEachFlow); the
 * view models launch it in their scope.
 */
class FlowCollector<T>(flow: Flow<T>, action: suspend (T) -> Unit) : OnEachFlow<T>(flow, action)
