/*
 * Returns one piece of the activity's view model setup per call, by kind: 0 factory, 1 creation
 * extras, else store.
 */
package app.nottagged

import au.com.dortelio.ui.nottagged.NotTaggedActivity

class NotTaggedFunction(
    val activity: NotTaggedActivity,
    val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> activity.defaultViewModelProviderFactory
        1 -> activity.defaultViewModelCreationExtras
        else -> activity.viewModelStore
    }
}
