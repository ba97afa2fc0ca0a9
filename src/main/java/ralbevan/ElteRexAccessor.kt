/*
 * Supplies the activity's view-model lookup objects on demand: index 0 the default factory, 1 the
 * store, anything else the creation extras.
 */
package ralbevan

import au.com.dortelio.ui.hazardlogs.add.ElteRexAddActivity

class ElteRexAccessor(
    private val activity: ElteRexAddActivity,
    private val index: Int
) : kotlin.jvm.functions.Function0<Any?> {

    override fun invoke(): Any? {
        return activity.let {
            when (index) {
                0 -> it.defaultViewModelProviderFactory
                1 -> it.viewModelStore
                else -> it.defaultViewModelCreationExtras
            }
        }
    }

}
