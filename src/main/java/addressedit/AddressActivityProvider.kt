package addressedit

import au.com.dortelio.ui.evvelin.address.AddEditAddressActivity

class AddressActivityProvider(
    private val activity: AddEditAddressActivity,
    private val delegateIndex: Int
) : Function0<Any?> {
    /**
     * Indexes other than 0 and 1 all fall through to q().
     */
    override operator fun invoke(): Any? =
        when (delegateIndex) {
            0 -> activity.j()
            1 -> activity.z()
            else -> activity.q()
        }
}
