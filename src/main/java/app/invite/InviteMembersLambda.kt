/*
 * Supplies view-model plumbing from the activity by index: 0 gives its default factory, 1 its
 * ViewModelStore, and any other index its default CreationExtras.
 */
package app.invite

import au.com.dortelio.ui.invitefamilymembers.InviteMembersActivity

class InviteMembersLambda(
    private val activity: InviteMembersActivity,
    private val index: Int
) : () -> Any {
    override fun invoke(): Any = when (index) {
        0 -> activity.defaultViewModelProviderFactory
        1 -> activity.viewModelStore
        else -> activity.defaultViewModelCreationExtras
    }
}
