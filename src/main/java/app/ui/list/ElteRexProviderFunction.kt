/*
 * Supplies one of three values to lazy providers: index 0 gives the default factory, index 1 gives
 * z(), and any other index gives q().
 */
package app.ui.list

import au.com.dortelio.ui.hazardlogs.list.ElteRexActivity
import kotlin.jvm.internal.Lambda

class ElteRexProviderFunction(
    private val activity: ElteRexActivity,
    private val index: Int
) : Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any {
        return when (index) {
            0 -> activity.defaultViewModelProviderFactory
            1 -> activity.z()
            else -> activity.q()
        }
    }
}
