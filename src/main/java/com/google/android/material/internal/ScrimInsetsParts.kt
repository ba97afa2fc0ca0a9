package com.google.android.material.internal

import android.graphics.Rect
import android.graphics.drawable.Drawable
import androidx.core.view.WindowInsetsCompat

/**
 * ScrimInsetsFrameLayout's inset rectangle ([L]), inset foreground ([G]) and inset change step
 * ([e]), its package members, under the names its insets listener (app.misc.TypedDelegate) uses.
 */
var ScrimInsetsFrameLayout.L: Rect
    get() = this.insets
    set(value) {
        this.insets = value
    }

val ScrimInsetsFrameLayout.G: Drawable?
    get() = this.insetForeground

fun ScrimInsetsFrameLayout.e(insets: WindowInsetsCompat) {
    onInsetsChanged(insets)
}
