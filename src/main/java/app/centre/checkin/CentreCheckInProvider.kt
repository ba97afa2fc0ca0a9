package app.centre.checkin

import au.com.dortelio.ui.centercheckin.CentreCheckInActivity

// Supplies the factory, store and creation extras for the activity's view model
class CentreCheckInProvider(
    private val activity: CentreCheckInActivity,
    private val action: Int
) : Function0<Any> {
    /**
     * Action 0 gives the factory, 1 gives the store, and any other value gives the creation
     * extras.
     */
    override fun invoke(): Any = when(action) {
        0 -> activity.defaultViewModelProviderFactory
        1 -> activity.viewModelStore
        else -> activity.defaultViewModelCreationExtras
    }
}
