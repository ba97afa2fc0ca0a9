package androidx.viewpager2.adapter

import android.widget.FrameLayout
import androidx.fragment.app.FragmentManager

/*
 * Members of ViewPager2's fragment adapter that the tree's copies of its observers and page
 * callbacks (app.lifecycle) use; the library keeps them package-private or private.
 */

/** The adapter's fragment manager. */
val FragmentStateAdapter.store: FragmentManager
    get() = mFragmentManager

/** Puts the page fragment of [holder] into its container. */
fun FragmentStateAdapter.attachHolder(holder: FragmentViewHolder) = placeFragmentInViewHolder(holder)

/** The frame a page's fragment is placed in. */
val FragmentViewHolder.container: FrameLayout
    get() = getContainer()

/** Sets the adapter's fragments' max lifecycle from the current page (only it is resumed). */
fun FragmentStateAdapter.updateFragmentMaxLifecycle(dataSetChanged: Boolean) {
    (enforcerField.get(this) as FragmentStateAdapter.FragmentMaxLifecycleEnforcer).updateFragmentMaxLifecycle(dataSetChanged)
}

private val enforcerField by lazy {
    FragmentStateAdapter::class.java.getDeclaredField("mFragmentMaxLifecycleEnforcer").apply { isAccessible = true }
}
