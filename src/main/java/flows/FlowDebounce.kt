package flows

import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.debounce as debounceFlow

/**
 * Passes a value on only once no newer one has come for timeoutMillis (kotlinx debounce).
 */
@OptIn(FlowPreview::class)
fun <T> Flow<T>.debounce(timeoutMillis: Long = 500L): Flow<T> = debounceFlow(timeoutMillis)
