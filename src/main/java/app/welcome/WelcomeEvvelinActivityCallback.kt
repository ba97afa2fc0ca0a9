package app.welcome

import au.com.dortelio.ui.evvelin.welcome.WelcomeEvvelinActivity

class WelcomeEvvelinActivityCallback(
    val activity: WelcomeEvvelinActivity,
    val index: Int
) : () -> Any? {
    /**
     * Indexes 0 and 1 map to fixed calls; every other index falls through to q().
     */
    override fun invoke(): Any? = when (index) {
        0 -> activity.j()
        1 -> activity.z()
        else -> activity.q()
    }
}
