package com.google.android.material.behavior

/** SwipeDismissBehavior's swipe direction and dismiss listener (its package fields). */
val SwipeDismissBehavior<*>.swipeDirection: Int
    get() = this.swipeDirection

val SwipeDismissBehavior<*>.listener: SwipeDismissBehavior.OnDismissListener?
    get() = this.listener
