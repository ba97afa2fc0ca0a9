/*
 * Gives Java callers a static route to Compose's mutableStateOf, passing value and policy through
 * unchanged.
 */
package snapshot

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotMutationPolicy

/** Compose snapshot states. */
object SnapshotStates {
    @JvmStatic
    fun <T> mutableStateOf(value: T, policy: SnapshotMutationPolicy<T>): MutableState<T> =
        androidx.compose.runtime.mutableStateOf(value, policy)
}
