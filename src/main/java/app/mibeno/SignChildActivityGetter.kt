/*
 * Lazily returns one of the activity's view-model sources by selector: 0 gives the default
 * factory, 1 the store, and any other value the creation extras.
 */
package app.mibeno

import au.com.dortelio.ui.parentsignchildrenin.MibeNoChildrenInActivity

class SignChildActivityGetter(private val activity: MibeNoChildrenInActivity, private val selector: Int) : () -> Any? {
    override fun invoke(): Any? = when (selector) {
        0 -> activity.defaultViewModelProviderFactory
        1 -> activity.viewModelStore
        else -> activity.defaultViewModelCreationExtras
    }
}
