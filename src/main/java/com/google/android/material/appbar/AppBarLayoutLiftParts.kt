package com.google.android.material.appbar

/**
 * AppBarLayout's lift-on-scroll listeners (its private list), under the name the tree's copy of
 * its elevation animator listener (app.barchart.ChartAnimationListener kind 1) uses.
 */
@Suppress("UNCHECKED_CAST")
val AppBarLayout.Q0: List<AppBarLayout.LiftOnScrollListener>
    get() = liftListenersField.get(this) as List<AppBarLayout.LiftOnScrollListener>

private val liftListenersField by lazy {
    AppBarLayout::class.java.getDeclaredField("liftOnScrollListeners").apply { isAccessible = true }
}
