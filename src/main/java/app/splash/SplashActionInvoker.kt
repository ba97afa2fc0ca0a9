package app.splash

import au.com.dortelio.ui.splash.SplashActivity

class SplashActionInvoker(private val activity: SplashActivity, private val kind: Int) :
    () -> Any? {
    /**
     * The producers of the activity's two view models: kinds 0 and 3 give the factory, 1 and 4 the
     * store, every other kind the creation extras.
     */
    override fun invoke(): Any? = when (kind) {
        0, 3 -> activity.defaultViewModelProviderFactory
        1, 4 -> activity.viewModelStore
        else -> activity.defaultViewModelCreationExtras
    }
}
