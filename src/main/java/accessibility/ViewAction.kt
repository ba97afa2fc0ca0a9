package accessibility

import android.view.View

/** An accessibility action on a view (here: swipe the view away); true when it was done. */
interface ViewAction {
    fun swipeDismiss(v: View): Boolean
}
