package com.google.android.material.textfield

import android.view.View
import android.widget.LinearLayout

/*
 * TextInputLayout's end layout and its end icon (private fields) under the names the tree's copy of
 * its end-icon click step (app.ads2.TaskRunner kind 16) uses.
 */

/** The layout of the end icons. */
val TextInputLayout.M: LinearLayout
    get() = TextInputLayout::class.java.getDeclaredField("endLayout").apply { isAccessible = true }.get(this) as LinearLayout

/** The end icon of an end layout. */
val LinearLayout.F0: View
    get() = EndCompoundLayout::class.java.getDeclaredField("endIconView").apply { isAccessible = true }.get(this) as View
