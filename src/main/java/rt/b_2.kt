package rt

import android.view.View
import app.obtarex.LambdaDispatcher

/** Told when the player enters fullscreen ([a]: the fullscreen view and how to leave it) and leaves it ([b]). */
interface b_2 {
    fun a(fullscreenView: View, exitFullscreen: LambdaDispatcher)

    fun b()
}
