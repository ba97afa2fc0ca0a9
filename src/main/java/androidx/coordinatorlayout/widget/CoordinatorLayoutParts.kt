package androidx.coordinatorlayout.widget

import androidx.core.view.WindowInsetsCompat

/**
 * CoordinatorLayout's last insets ([M0]) and whether it draws the status bar background ([N0]),
 * its private fields, under the names its insets listener (app.bridge.MultiTargetHandler) uses.
 */
var CoordinatorLayout.M0: WindowInsetsCompat?
    get() = lastWindowInsets
    set(value) = field("mLastInsets").set(this, value)

var CoordinatorLayout.N0: Boolean
    get() = field("mDrawStatusBarBackground").getBoolean(this)
    set(value) = field("mDrawStatusBarBackground").setBoolean(this, value)

private fun field(name: String) =
    CoordinatorLayout::class.java.getDeclaredField(name).apply { isAccessible = true }
