package app.splash

import au.com.dortelio.ui.splash.SplashActivity

class SplashActionInvoker(private val activity: SplashActivity, private val kind: Int) :
    () -> Any? {
    /**
     * Kinds 0 and 3 share a target, as do 1 and 4. Every other kind returns splashParams.
     */
    override fun invoke(): Any? = when (kind) {
        0, 3 -> activity.viewModelFactory
        1, 4 -> activity.splashRouter
        else -> activity.splashParams
    }
}
