/*
 * Calling it runs the AddSellItemActivity's j() for variant 0, z() for 1, or q() for any other
 * variant, and returns that result.
 */
package lanlenix

import au.com.dortelio.ui.lanlenix.add.AddSellItemActivity

class ActivityProviderLambda(
    private val activity: AddSellItemActivity,
    private val variant: Int
) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (variant) {
            0 -> activity.j()
            1 -> activity.z()
            else -> activity.q()
        }
    }
}
