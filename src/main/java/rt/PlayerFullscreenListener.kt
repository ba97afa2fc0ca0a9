package rt

import android.view.View
import app.obtarex.LambdaDispatcher

/** Told when the player enters fullscreen ([onEnterFullscreen]: the fullscreen view and how to leave it) and leaves it ([onExitFullscreen]). */
interface PlayerFullscreenListener {
    fun onEnterFullscreen(fullscreenView: View, exitFullscreen: LambdaDispatcher)

    fun onExitFullscreen()
}
