package com.google.android.material.bottomsheet

import androidx.customview.widget.ViewDragHelper

/*
 * BottomSheetBehavior's package members under the names the tree's copy of its settling step
 * (app.ads2.TaskRunner kind 4) uses.
 */

/** The drag helper moving the sheet. */
val BottomSheetBehavior<*>.i1: ViewDragHelper?
    get() = viewDragHelper

/** The sheet's state (2: settling). */
val BottomSheetBehavior<*>.h1: Int
    get() = state

/** Sets the sheet's state without moving it. */
fun BottomSheetBehavior<*>.L(state: Int) = setStateInternal(state)
