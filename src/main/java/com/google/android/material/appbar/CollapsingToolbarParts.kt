package com.google.android.material.appbar

import androidx.core.view.WindowInsetsCompat

/** CollapsingToolbarLayout's last insets (its package field) as its insets listener names it. */
var CollapsingToolbarLayout.Z0: WindowInsetsCompat?
    get() = this.lastInsets
    set(value) {
        this.lastInsets = value
    }
