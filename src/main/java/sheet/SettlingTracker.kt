package sheet

import android.view.View
import androidx.core.view.ViewCompat
import app.ads2.TaskRunner
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * Moves [behavior]'s sheet ([view]) on, frame by frame, until it settles in [targetState]; one step
 * is TaskRunner kind 4, posted at most once at a time ([settlingPosted]).
 */
class SettlingTracker(@JvmField val behavior: BottomSheetBehavior<*>, private val view: View) {
    @JvmField var targetState = 0
    @JvmField var settlingPosted = false

    fun continueSettlingToState(state: Int) {
        targetState = state
        if (!settlingPosted) {
            ViewCompat.postOnAnimation(view, TaskRunner(4, this))
            settlingPosted = true
        }
    }
}
