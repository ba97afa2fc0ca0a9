/*
 * Supplies one PreviewFragment per URL to a ViewPager, managing fragments in the same way as
 * FragmentPagerAdapter. The pager calls startUpdate, then instantiateItem, destroyItem and
 * setPrimaryItem, then finishUpdate. The middle calls queue attach, detach, add and max-lifecycle
 * changes in one shared currentTransaction, which finishUpdate commits at once and then clears.
 * Pages are found again by a tag built from the container id and the position, so a detached page
 * is reattached rather than rebuilt. currentPrimaryItem tracks the shown page, the only one given
 * menu visibility and allowed to reach RESUMED.
 */
package app.media

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Lifecycle
import androidx.viewpager.widget.PagerAdapter

class MediaPagerAdapter(
    fm: FragmentManager,
    private val mUrls: Array<String>,
    private val skipDiskCache: Boolean
) : PagerAdapter() {
    private var currentTransaction: FragmentTransaction? = null
    /**
     * Set only while finishUpdate is committing; if finishUpdate is entered again during that
     * commit, the inner call skips committing but still clears currentTransaction.
     */
    private var isTransactionInProgress: Boolean = false
    private val fragmentManager: FragmentManager = fm
    private var currentPrimaryItem: Fragment? = null
    /**
     * Fixed to resume-only-current mode, so non-primary pages are limited with setMaxLifecycle
     * instead of the user-visible hint.
     */
    private val behavior: Int = FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT

    /**
     * Detaches instead of removing, so the fragment and its state stay in the FragmentManager and
     * instantiateItem can find it again by tag. Clearing currentPrimaryItem makes the next
     * setPrimaryItem treat any page as a new primary.
     */
    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        val f = `object` as Fragment
        if (currentTransaction == null) {
            currentTransaction = fragmentManager.beginTransaction()
        }
        currentTransaction!!.detach(f)
        if (f == currentPrimaryItem) {
            currentPrimaryItem = null
        }
    }

    /**
     * Commits synchronously, so added pages have their views before the pager calls
     * isViewFromObject; allowing state loss keeps a commit after the state is saved from throwing.
     */
    override fun finishUpdate(container: ViewGroup) {
        if (currentTransaction != null) {
            if (!isTransactionInProgress) {
                try {
                    isTransactionInProgress = true
                    currentTransaction!!.commitNowAllowingStateLoss()
                } finally {
                    isTransactionInProgress = false
                }
            }
            // Cleared even when the commit was skipped, so the next update begins a fresh
            // transaction.
            currentTransaction = null
        }
    }

    override fun getCount(): Int = mUrls.size

    override fun getPageTitle(position: Int): CharSequence? {
        return null
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        if (currentTransaction == null) {
            currentTransaction = fragmentManager.beginTransaction()
        }

        // Pages are keyed by index: for container id 7 and position 2 the tag is
        // android:switcher:7:2. If mUrls changed order, a stored fragment built for another URL
        // would be reattached.
        val itemId = position.toLong()
        // Do we already have this fragment?
        var fragment: Fragment? = fragmentManager.findFragmentByTag("android:switcher:" + container.id + ":" + itemId)
        if (fragment != null) {
            currentTransaction!!.attach(fragment)
        } else {
            // A new page gets its URL and disk-cache flag as arguments; PreviewFragment reads them
            // back under these same keys.
            fragment = PreviewFragment()
            val bundle = Bundle()
            bundle.putString("bundle_url", mUrls[position])
            bundle.putBoolean("bundle_skip_disk_cache", skipDiskCache)
            fragment.arguments = bundle

            currentTransaction!!.add(container.id, fragment, "android:switcher:" + container.id + ":" + itemId)
        }
        // Each non-primary page starts with its menu hidden and is capped at STARTED in the same
        // pending transaction; setPrimaryItem later raises the page being shown.
        if (fragment !== currentPrimaryItem) {
            fragment.setMenuVisibility(false)
            if (this.behavior == FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
                currentTransaction!!.setMaxLifecycle(fragment, Lifecycle.State.STARTED)
            } else {
                fragment.userVisibleHint = false
            }
        }
        return fragment
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return (`object` as Fragment).view == view
    }

    /**
     * When the page changes, the old primary is lowered to STARTED and the new one raised to
     * RESUMED in the pending transaction. A repeat call with the same fragment does nothing.
     */
    override fun setPrimaryItem(container: ViewGroup, position: Int, `object`: Any) {
        val fragment = `object` as Fragment
        if (fragment !== currentPrimaryItem) {
            if (currentPrimaryItem != null) {
                currentPrimaryItem!!.setMenuVisibility(false)
                if (this.behavior == FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
                    if (currentTransaction == null) {
                        currentTransaction = fragmentManager.beginTransaction()
                    }
                    currentTransaction!!.setMaxLifecycle(currentPrimaryItem!!, Lifecycle.State.STARTED)
                } else {
                    currentPrimaryItem!!.userVisibleHint = false
                }
            }
            fragment.setMenuVisibility(true)
            if (this.behavior == FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
                if (currentTransaction == null) {
                    currentTransaction = fragmentManager.beginTransaction()
                }
                currentTransaction!!.setMaxLifecycle(fragment, Lifecycle.State.RESUMED)
            } else {
                fragment.userVisibleHint = true
            }
            currentPrimaryItem = fragment
        }
    }

    /**
     * Tags and add() both depend on container.id, so a pager without an id could not hold its
     * pages apart.
     */
    override fun startUpdate(container: ViewGroup) {
        if (container.id == View.NO_ID) {
            throw IllegalStateException("ViewPager with adapter $this requires a view id")
        }
    }
}
