package addressedit

import au.com.dortelio.ui.evvelin.address.AddEditAddressActivity

class AddressActivityProvider(
    private val activity: AddEditAddressActivity,
    private val delegateIndex: Int
) : Function0<Any?> {
    /**
     * The parts of the activity's view-model lookup: index 0 its default factory, 1 its view-model
     * store, any other its default creation extras.
     */
    override operator fun invoke(): Any? =
        when (delegateIndex) {
            0 -> activity.defaultViewModelProviderFactory
            1 -> activity.viewModelStore
            else -> activity.defaultViewModelCreationExtras
        }
}
