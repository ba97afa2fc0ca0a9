package app.ui.list2

import au.com.dortelio.ui.parentnews.ParentNewsActivity

class ParentNewsActivityFunction(
    private val activity: ParentNewsActivity,
    private val kind: Int,
) : () -> Any? {

    /**
     * kind picks the value supplied to the view-model lazy: 0 the provider factory, 1 the creation
     * extras, anything else the store.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> activity.defaultViewModelProviderFactory
        1 -> activity.defaultViewModelCreationExtras
        else -> activity.viewModelStore
    }
}
