/*
 * Provides one of three view-model parts of the activity as a no-argument function. Kind 0 gives
 * the default factory, kind 1 gives the creation extras, and any other kind gives the view-model
 * store.
 */
package app.welterex

import au.com.dortelio.ui.reenrolments.add.WelteRexActivity

class WelteRexSupplier(
    private val activity: WelteRexActivity,
    private val kind: Int,
) : Function0<Any?> {

    override fun invoke(): Any? {
        return when (kind) {
            0 -> activity.defaultViewModelProviderFactory
            1 -> activity.defaultViewModelCreationExtras
            else -> activity.viewModelStore
        }
    }
}
