/*
 * Returns one view-model lookup of a SchoolingOnlineActivity, picked by kind: 0 the default
 * provider factory, 1 the view-model store, and any other value the default creation extras.
 */
package app.accounts.adapter

import au.com.dortelio.ui.schoolingonline.SchoolingOnlineActivity

class SchoolingOnlineAccessor(
    private val activity: SchoolingOnlineActivity,
    private val kind: Int
) : () -> Any {
    override fun invoke(): Any =
        when (kind) {
            0 -> activity.defaultViewModelProviderFactory
            1 -> activity.viewModelStore
            else -> activity.defaultViewModelCreationExtras
        }
}
