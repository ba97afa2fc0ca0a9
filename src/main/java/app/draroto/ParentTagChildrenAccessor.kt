package app.draroto

import au.com.dortelio.ui.draroto.ParentTagChildrenActivity

// Supplies the factory, store and creation extras used to create the activity's view model.
class ParentTagChildrenAccessor(private val activity: ParentTagChildrenActivity, private val index: Int) :
    Function0<Any?> {
    override fun invoke(): Any? {
        // Index 0 gives the factory and 1 the store; every other index, negatives included, gives
        // the creation extras.
        return when (index) {
            0 -> activity.defaultViewModelProviderFactory
            1 -> activity.viewModelStore
            else -> activity.defaultViewModelCreationExtras
        }
    }
}
