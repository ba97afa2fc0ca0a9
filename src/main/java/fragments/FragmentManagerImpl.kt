package fragments

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/** A fragment manager as the retained-fragment lookups use it. */
class FragmentManagerImpl(@JvmField val manager: FragmentManager) {
    fun findByTag(tag: String?): Fragment? = manager.findFragmentByTag(tag)
}
