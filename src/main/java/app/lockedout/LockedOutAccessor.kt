/*
 * Returns one view-model lookup of a LockedOutActivity, picked by kind: 0 the default provider
 * factory, 1 the view-model store, and any other value the default creation extras.
 */
package app.lockedout

import au.com.dortelio.ui.lockedout.LockedOutActivity

class LockedOutAccessor(
    private val activity: LockedOutActivity,
    val kind: Int
) : () -> Any {
    override fun invoke(): Any =
        when (kind) {
            0 -> activity.defaultViewModelProviderFactory
            1 -> activity.viewModelStore
            else -> activity.defaultViewModelCreationExtras
        }
}
