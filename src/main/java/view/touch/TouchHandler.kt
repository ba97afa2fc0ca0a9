package view.touch

import android.view.View

/**
 * Told of a touch on a board card: whether it starts dragging card [itemId] ([onItemTouched]), or
 * that the touch ended without a drag ([cancel]).
 */
interface TouchHandler {
    fun onItemTouched(view: View, itemId: Long): Boolean

    fun cancel()
}
