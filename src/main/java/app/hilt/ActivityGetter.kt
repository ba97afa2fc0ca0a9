package app.hilt

import au.com.dortelio.ui.checknotification.CheckNotificationActivity

// Supplies the view model factory (0), store (1) or creation extras (other) of the activity
class ActivityGetter(private val activity: CheckNotificationActivity, private val index: Int) :
    Function0<Any?> {
    /**
     * Each call reads the property anew, so the current activity value is returned.
     */
    override fun invoke(): Any? = when (index) {
        0 -> activity.defaultViewModelProviderFactory
        1 -> activity.viewModelStore
        else -> activity.defaultViewModelCreationExtras
    }
}
