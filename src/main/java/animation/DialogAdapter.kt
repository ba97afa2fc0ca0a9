package animation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import au.com.dortelio.ui.view.messageview.MessageView

/**
 * The end of a view animation. Kind 4: a message row's comments have faded out, so they are hidden.
 */
class DialogAdapter(private val kind: Int, private val target: Any) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        when (kind) {
            4 -> (target as MessageView).binding.layout1.visibility = View.GONE
        }
    }
}
