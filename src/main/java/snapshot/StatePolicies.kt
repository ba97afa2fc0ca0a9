/*
 * Exposes Compose's structural equality policy statically for Java callers.
 */
package snapshot

import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.structuralEqualityPolicy

/** Compose snapshot mutation policies. */
object StatePolicies {
    /**
     * Each read calls structuralEqualityPolicy afresh.
     */
    @JvmStatic
    val DEFAULT: SnapshotMutationPolicy<Any?>
        get() = structuralEqualityPolicy()
}
