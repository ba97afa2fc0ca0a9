package app.waitlist

import au.com.dortelio.ui.waitlist.WaitListActivity
import kotlin.jvm.internal.Lambda

/**
 * Supplies one of the activity's view-model dependencies, chosen by [kind].
 */
class WaitListActivitySupplier(
    val activity: WaitListActivity,
    val kind: Int,
) : Lambda<Any>(0), () -> Any {

    /**
     * Kind 0 yields the factory, 1 the store, and any other value the creation extras.
     */
    override fun invoke(): Any {
        return when (kind) {
            0 -> activity.defaultViewModelProviderFactory
            1 -> activity.viewModelStore
            else -> activity.defaultViewModelCreationExtras
        }
    }
}
