/*
 * Java-callable wrapper over Compose's mutableStateOf: callers pass the initial value and the
 * policy that decides when a write counts as a change.
 */
package app.compose

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotMutationPolicy

/** Makes Compose snapshot states. */
object StateFactory {
    @JvmStatic
    fun createState(value: Any?, policy: SnapshotMutationPolicy<Any?>): MutableState<Any?> =
        androidx.compose.runtime.mutableStateOf(value, policy)
}
