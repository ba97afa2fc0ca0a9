package androidx.compose.ui.viewinterop

import android.view.View

/*
 * The members of Compose's holder of an Android view (ViewFactoryHolder, a class the library keeps
 * internal) that the tree's copy of its release/reset/update step (ui.interop.ViewHolderAction)
 * uses, reached by reflection on the holder view.
 */

/** The Android view the holder hosts. */
val View.typedView: View
    get() = javaClass.getDeclaredField("typedView").apply { isAccessible = true }.get(this) as View

/** Run on the hosted view when the holder is released. */
@Suppress("UNCHECKED_CAST")
val View.releaseBlock: (View) -> Unit
    get() = javaClass.getMethod("getReleaseBlock").invoke(this) as (View) -> Unit

/** Run on the hosted view when the holder is reused for other content. */
@Suppress("UNCHECKED_CAST")
val View.resetBlock: (View) -> Unit
    get() = javaClass.getMethod("getResetBlock").invoke(this) as (View) -> Unit

/** Run on the hosted view when its composition's state changes. */
@Suppress("UNCHECKED_CAST")
val View.updateBlock: (View) -> Unit
    get() = javaClass.getMethod("getUpdateBlock").invoke(this) as (View) -> Unit

/** Stops saving the hosted view's state with the composition (the holder's release). */
fun View.h() {
    javaClass.getDeclaredMethod("unregisterSaveStateProvider").apply { isAccessible = true }.invoke(this)
}
