/*
 * Returns the activity's default view-model factory, its view-model store or its default creation
 * extras, chosen by mode on each call.
 */
package app.lanreza

import au.com.dortelio.ui.bottlesdetail.LanreZaActivity

class LanreZaInvoker(
    private val activity: LanreZaActivity,
    private val mode: Int,
) : Function0<Any> {

    override fun invoke(): Any {
        return when (mode) {
            0 -> activity.defaultViewModelProviderFactory
            1 -> activity.viewModelStore
            else -> activity.defaultViewModelCreationExtras
        }
    }
}
