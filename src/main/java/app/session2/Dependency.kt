/*
 * Pairs a coroutine mutex with an optional mutable subscriber, which starts as null.
 */
package app.session2

import kotlinx.coroutines.sync.Mutex
import pn.j_2

internal data class Dependency(
    val mutex: Mutex,
    var subscriber: j_2? = null
)
