package app.welcome

import au.com.dortelio.ui.evvelin.welcome.WelcomeEvvelinActivity

class WelcomeEvvelinActivityCallback(
    val activity: WelcomeEvvelinActivity,
    val index: Int
) : () -> Any? {
    /**
     * The parts of the activity's view-model lookup: index 0 its default factory, 1 its view-model
     * store, every other index its default creation extras.
     */
    override fun invoke(): Any? = when (index) {
        0 -> activity.defaultViewModelProviderFactory
        1 -> activity.viewModelStore
        else -> activity.defaultViewModelCreationExtras
    }
}
