/*
 * Returns one piece of the activity's view model setup per call, chosen by kind: 0 factory, 1
 * creation extras, else store.
 */
package app.employee

import au.com.dortelio.ui.employeedetails.EmployeeDetailsActivity

class EmployeeDetailsFunction(
    val activity: EmployeeDetailsActivity,
    val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> activity.defaultViewModelProviderFactory
        1 -> activity.defaultViewModelCreationExtras
        else -> activity.viewModelStore
    }
}
