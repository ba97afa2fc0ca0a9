/*
 * Exposes Compose's structural equality policy statically to Java; each read of STRUCTURAL calls
 * structuralEqualityPolicy() anew.
 */
package app.compose

import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.structuralEqualityPolicy

/** Compose snapshot mutation policies. */
object StatePolicies {
    @JvmStatic
    val STRUCTURAL: SnapshotMutationPolicy<Any?>
        get() = structuralEqualityPolicy()
}
