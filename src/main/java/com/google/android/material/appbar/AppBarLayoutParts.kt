package com.google.android.material.appbar

import androidx.core.view.WindowInsetsCompat

/**
 * AppBarLayout's last applied insets and top inset, under the names its insets listener
 * (app.wrapper.DelegatingWrapper) uses.
 */
var AppBarLayout.lastInsets: WindowInsetsCompat?
    get() = lastInsetsField.get(this) as WindowInsetsCompat?
    set(value) = lastInsetsField.set(this, value)

val AppBarLayout.topInset: Int
    get() = getTopInset()

private val lastInsetsField by lazy {
    AppBarLayout::class.java.getDeclaredField("lastInsets").apply { isAccessible = true }
}
