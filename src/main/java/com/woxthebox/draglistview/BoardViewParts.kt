package com.woxthebox.draglistview

/*
 * BoardView's current column (private) and column scroll under the names the tree's copy of its
 * layout step (app.ads2.TaskRunner kind 8) uses.
 */

/** The column the board shows. */
val BoardView.P0: Int
    get() = BoardView::class.java.getDeclaredField("mCurrentColumn").apply { isAccessible = true }.getInt(this)

/** Scrolls to [column]. */
fun BoardView.i(column: Int, animate: Boolean) = scrollToColumn(column, animate)
