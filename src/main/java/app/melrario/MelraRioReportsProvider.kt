package app.melrario

import au.com.dortelio.ui.parentincidentreports.MelraRioReportsActivity

// Supplies the activity's view-model factory, store or creation extras, chosen by index.
class MelraRioReportsProvider(activity: MelraRioReportsActivity, index: Int) : () -> Any {
    val highIndex = index
    val activity = activity
    override fun invoke(): Any {
        if (this.highIndex == 0) {
            return this.activity.defaultViewModelProviderFactory
        } else if (this.highIndex == 1) {
            return this.activity.viewModelStore
        }
        // Any index other than 0 or 1, negative ones included, falls through to the creation
        // extras.
        return this.activity.defaultViewModelCreationExtras
    }
}
