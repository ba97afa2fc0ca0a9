package androidx.drawerlayout.widget

import android.view.View

/*
 * DrawerLayout's package and private members under the names the tree's copy of its edge peek
 * step (app.ads2.TaskRunner kind 21) uses.
 */

/** The drawer with [gravity] (3 left, 5 right), if any. */
fun DrawerLayout.f(gravity: Int): View? = findDrawerWithGravity(gravity)

/** The lock mode of [drawer] (0: unlocked). */
fun DrawerLayout.i(drawer: View): Int = getDrawerLockMode(drawer)

/** Closes [drawer]. */
fun DrawerLayout.c(drawer: View, animate: Boolean) = closeDrawer(drawer, animate)

/** Whether the children were sent a cancel event for the current peek. */
var DrawerLayout.Q0: Boolean
    get() = canceledField.getBoolean(this)
    set(value) = canceledField.setBoolean(this, value)

/** Whether the drawer is peeking out. */
var DrawerLayout.LayoutParams.c: Boolean
    get() = isPeeking
    set(value) {
        isPeeking = value
    }

private val canceledField by lazy {
    DrawerLayout::class.java.getDeclaredField("mChildrenCanceledTouch").apply { isAccessible = true }
}
