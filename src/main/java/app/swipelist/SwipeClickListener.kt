/*
 * Click listener whose onClick, for either kind, only dereferences the owner's swipeListView with
 * !!, throwing if it is null.
 */
package app.swipelist

import android.view.View

class SwipeClickListener(
    private val owner: ListInteractionHandler,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> owner.swipeListView!!
            else -> owner.swipeListView!!
        }
    }
}
