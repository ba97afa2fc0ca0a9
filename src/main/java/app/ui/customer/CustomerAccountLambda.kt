/*
 * Returns one of three view-model objects from the activity each time it is invoked, chosen by
 * kind.
 */
package app.ui.customer

import au.com.dortelio.ui.evvelin.customer.CustomerAccountActivity

// Supplies the activity's view model factory, store and creation extras.
internal class CustomerAccountLambda(
    private val activity: CustomerAccountActivity,
    private val kind: Int,
) : kotlin.jvm.functions.Function0<Any> {
    override fun invoke(): Any {
        // Any kind other than 0 or 1 yields the creation extras.
        return when (kind) {
            0 -> activity.defaultViewModelProviderFactory
            1 -> activity.viewModelStore
            else -> activity.defaultViewModelCreationExtras
        }
    }
}
