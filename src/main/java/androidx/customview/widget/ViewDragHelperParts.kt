package androidx.customview.widget

/** Sets the drag helper's state (0 idle, 1 dragging, 2 settling): its package member. */
fun ViewDragHelper.setDragState(state: Int) = setDragStateInternal(this, state)

private fun setDragStateInternal(helper: ViewDragHelper, state: Int) = helper.setDragState(state)
