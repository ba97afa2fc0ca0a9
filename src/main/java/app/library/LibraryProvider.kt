/*
 * Gives the activity's default ViewModel factory for action 0, its ViewModelStore for 1, or its
 * default creation extras otherwise.
 */
package app.library

import au.com.dortelio.ui.library.listing.LibraryActivity

class LibraryProvider(
    private val activity: LibraryActivity,
    private val action: Int
) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (action) {
            0 -> activity.defaultViewModelProviderFactory
            1 -> activity.viewModelStore
            else -> activity.defaultViewModelCreationExtras
        }
    }
}
