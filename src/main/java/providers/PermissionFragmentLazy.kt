package providers

import androidx.fragment.app.FragmentManager
import app.holder.MultiTypeHolder
import fragments.FragmentManagerImpl
import permissions.PermissionRequester
import permissions.PermissionsFragment

/**
 * Gives a permission request its headless permissions fragment in [fragmentManager]: the retained
 * one, added the first time (MultiTypeHolder.getRetainedFragment).
 */
class PermissionFragmentLazy(requester: PermissionRequester, fragmentManager: FragmentManager) :
    PermissionRequester.FragmentLazy {
    private val holder = MultiTypeHolder(requester, FragmentManagerImpl(fragmentManager))

    override fun get(): PermissionsFragment = holder.getRetainedFragment()
}
