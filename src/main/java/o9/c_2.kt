package o9

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach

/** [flow] with [action] run on each value before it is passed on (onEach). */
class c_2<T>(flow: Flow<T>, action: suspend (T) -> Unit) : Flow<T> by flow.onEach(action) {
    /** The listener of the media player's event-dispatcher role of this merged class. */
    @JvmField var M: Any? = null
}
