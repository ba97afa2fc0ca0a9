package flows

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach

/**
 * The values of flow, each handed to action before it is passed on (kotlinx onEach).
 */
open class OnEachFlow<T>(flow: Flow<T>, action: suspend (T) -> Unit) : Flow<T> by flow.onEach(action)

/**
 * The same as OnEachFlow.
 */
class CollectingFlow<T>(flow: Flow<T>, action: suspend (T) -> Unit) : OnEachFlow<T>(flow, action)
