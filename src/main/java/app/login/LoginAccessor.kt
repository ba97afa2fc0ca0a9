package app.login

import au.com.dortelio.ui.evvelin.login.LoginActivity

class LoginAccessor(val activity: LoginActivity, val index: Int) : () -> Any? {
    /**
     * The parts of the activity's view-model lookup: index 0 its default factory, 1 its view-model
     * store, any other its default creation extras.
     */
    override fun invoke(): Any? {
        return when (index) {
            0 -> activity.defaultViewModelProviderFactory
            1 -> activity.viewModelStore
            else -> activity.defaultViewModelCreationExtras
        }
    }
}
