/*
 * Supplies one of the activity's view model dependencies on each call, in a repeating three-step
 * cycle: modes 0, 3 and 6 give the provider factory, 1, 4 and 7 give the store, and 2, 5 and any
 * other mode give the creation extras.
 */
package app.postdetail

import au.com.dortelio.ui.postdetails.PostDetailActivity

class PostDetailGetter(
    val activity: PostDetailActivity,
    val mode: Int
) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (mode) {
            0 -> activity.defaultViewModelProviderFactory
            1 -> activity.viewModelStore
            2 -> activity.defaultViewModelCreationExtras
            3 -> activity.defaultViewModelProviderFactory
            4 -> activity.viewModelStore
            5 -> activity.defaultViewModelCreationExtras
            6 -> activity.defaultViewModelProviderFactory
            7 -> activity.viewModelStore
            else -> activity.defaultViewModelCreationExtras
        }
    }
}
