/*
 * Packs several lifecycle reactions into one LifecycleEventObserver class. Each constructor fixes
 * `kind`, and `onStateChanged` reads `pair1` and `pair2` according to that kind. Kinds 1 and 3 can
 * only be built through the general three-argument constructor. Kinds 0, 1 and 3 remove themselves
 * from the lifecycle after acting once, while kind 2 and the default branch keep forwarding every
 * event.
 */
package app.lifecycle

import android.os.Handler
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Lifecycle.Event
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Lifecycling
import androidx.savedstate.SavedStateRegistry
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.adapter.FragmentViewHolder
import androidx.viewpager2.adapter.attachHolder
import androidx.viewpager2.adapter.container
import androidx.viewpager2.adapter.store

class LifecycleObserverWrapper : LifecycleEventObserver {
    /**
     * `kind` never changes after construction, so one instance keeps a single behaviour for its
     * whole life.
     */
    val kind: Int
    val pair1: Any
    val pair2: Any?

    constructor(repository: FragmentStateAdapter, holder: FragmentViewHolder) {
        kind = 0
        pair1 = holder
        pair2 = repository
    }

    constructor(kind: Int, pair1: Any, pair2: Any) {
        this.kind = kind
        this.pair1 = pair1
        this.pair2 = pair2
    }

    /**
     * Kind 4 stores the adapted event observer in `pair2`, and every event is forwarded to it.
     */
    constructor(target: LifecycleObserver) {
        kind = 4
        pair1 = target
        // The observer's annotated callbacks, found once per observer class and cached by the
        // lifecycle library (its class-info cache is not reachable from here).
        pair2 = Lifecycling.lifecycleEventObserver(target)
    }

    constructor(mObserver: DefaultLifecycleObserver, orig: LifecycleEventObserver?) {
        kind = 2
        pair1 = mObserver
        pair2 = orig
    }

    override fun onStateChanged(owner: LifecycleOwner, event: Event) {
        when (kind) {
            0 -> {
                val repository = pair2 as FragmentStateAdapter
                // While the store is closed, the observer stays registered and tries again on the
                // next event.
                if (repository.store.isClosed()) {
                    return
                }
                // Removing the observer first makes the attach a one-shot action. The holder is
                // attached only if its container is already on a window.
                owner.lifecycle.removeObserver(this)
                val holder = pair1 as FragmentViewHolder
                val view: View = holder.container as FrameLayout
                if (view.isAttachedToWindow) {
                    repository.attachHolder(holder)
                }
            }
            1 -> {
                if (event == Event.ON_DESTROY) {
                    (pair1 as Handler).removeCallbacks(pair2 as Runnable)
                    owner.lifecycle.removeObserver(this)
                }
            }
            2 -> {
                // The ordinals follow Lifecycle.Event order, from ON_CREATE at 0 to ON_ANY at 6.
                // After the matching callback, the optional `orig` observer also gets the event.
                when (event.ordinal) {
                    0 -> (pair1 as DefaultLifecycleObserver).onCreate(owner)
                    1 -> (pair1 as DefaultLifecycleObserver).onStart(owner)
                    2 -> (pair1 as DefaultLifecycleObserver).onResume(owner)
                    3 -> (pair1 as DefaultLifecycleObserver).onPause(owner)
                    4 -> (pair1 as DefaultLifecycleObserver).onStop(owner)
                    5 -> (pair1 as DefaultLifecycleObserver).onDestroy(owner)
                    6 -> throw IllegalArgumentException("ON_ANY must not been send by anybody")
                    else -> {}
                }
                (pair2 as LifecycleEventObserver?)?.onStateChanged(owner, event)
            }
            3 -> {
                // Kind 3 acts on the first ON_START only, unregistering from the Lifecycle held in
                // `pair1` before calling `h()` on the registry.
                if (event == Event.ON_START) {
                    (pair1 as Lifecycle).removeObserver(this)
                    (pair2 as SavedStateRegistry).h()
                }
            }
            else -> {
                (pair2 as LifecycleEventObserver).onStateChanged(owner, event)
            }
        }
    }
}
