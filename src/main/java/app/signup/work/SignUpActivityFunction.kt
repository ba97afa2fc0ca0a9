package app.signup.work

import au.com.dortelio.ui.evvelin.signup.SignUpActivity

class SignUpActivityFunction(
    private val activity: SignUpActivity,
    private val index: Int,
) : Function0<Any> {
    override fun invoke(): Any {
        // The parts of the activity's view-model lookup: 0 its default factory, 1 its view-model
        // store, any other index (negative values too) its default creation extras.
        return when (index) {
            0 -> activity.defaultViewModelProviderFactory
            1 -> activity.viewModelStore
            else -> activity.defaultViewModelCreationExtras
        }
    }

}
