package app.lifecycle

import androidx.fragment.app.FragmentManager
import androidx.savedstate.SavedStateRegistry
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.adapter.updateFragmentMaxLifecycle

/*
 * The library pieces that LifecycleObserverWrapper and EventDispatcher (copies of ViewPager2's,
 * Lifecycle's and SavedState's own observers) name.
 */

/** Whether the fragment manager has saved its state, so no fragment transaction may run now. */
fun FragmentManager.isClosed(): Boolean = isStateSaved

/** Keeps [adapter]'s page fragments at their max lifecycle: only the current page is resumed. */
class FragmentMaxLifecycleEnforcer(private val adapter: FragmentStateAdapter) {
    fun updateFragmentMaxLifecycle(dataSetChanged: Boolean) = adapter.updateFragmentMaxLifecycle(dataSetChanged)
}

/** Has the view models' saved-state handles re-attached when the registry's owner is recreated. */
@Suppress("UNCHECKED_CAST")
internal fun SavedStateRegistry.h() {
    runOnNextRecreation(
        Class.forName("androidx.lifecycle.LegacySavedStateHandleController\$OnRecreation")
            as Class<out SavedStateRegistry.AutoRecreated>
    )
}
