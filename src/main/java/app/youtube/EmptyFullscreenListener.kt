package app.youtube

import android.view.View
import app.obtarex.LambdaDispatcher

// Ignores fullscreen enter and exit events
object EmptyFullscreenListener : rt.PlayerFullscreenListener {
    /**
     * Ignores the fullscreen view and never invokes the callback.
     */
    override fun onEnterFullscreen(fullscreenView: View, callback: LambdaDispatcher) {}
    override fun onExitFullscreen() {}
}
