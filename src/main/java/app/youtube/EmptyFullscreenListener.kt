package app.youtube

import android.view.View
import app.obtarex.LambdaDispatcher

// Ignores fullscreen enter and exit events
object EmptyFullscreenListener : rt.b_2 {
    /**
     * Ignores the fullscreen view and never invokes the callback.
     */
    override fun a(fullscreenView: View, callback: LambdaDispatcher) {}
    override fun b() {}
}
