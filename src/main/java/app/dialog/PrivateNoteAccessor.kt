/*
 * Returns one view-model lookup of an AddPrivateNoteActivity, picked by kind: 0 the default
 * provider factory, 1 the view-model store, and any other value the default creation extras.
 */
package app.dialog

import au.com.dortelio.ui.privatenotes.add.AddPrivateNoteActivity

class PrivateNoteAccessor(
    private val activity: AddPrivateNoteActivity,
    private val kind: Int
) : () -> Any {
    override fun invoke(): Any =
        when (kind) {
            0 -> activity.defaultViewModelProviderFactory
            1 -> activity.viewModelStore
            else -> activity.defaultViewModelCreationExtras
        }
}
