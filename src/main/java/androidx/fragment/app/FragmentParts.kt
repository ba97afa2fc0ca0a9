package androidx.fragment.app

import android.os.Bundle

/**
 * Fragment's view lifecycle owner ([p1], whose state controller restores the view's saved state)
 * and saved view registry state ([X]), and FragmentManager's fragments ([n]): package members
 * under the names the posted restore step (app.capture.DispatchRunnable) uses.
 */
val Fragment.p1: ViewStateRestorer
    get() = ViewStateRestorer(this.mViewLifecycleOwner)

var Fragment.X: Bundle?
    get() = this.mSavedViewRegistryState
    set(value) {
        this.mSavedViewRegistryState = value
    }

val FragmentManager.n: List<Fragment>
    get() = this.fragments

/** A fragment view's lifecycle owner; [stateController] restores its saved state. */
class ViewStateRestorer(private val owner: Any?) {
    val stateController: ViewStateRestorer
        get() = this

    fun restore(state: Bundle?) {
        (owner as FragmentViewLifecycleOwner?)?.performRestore(state)
    }
}
