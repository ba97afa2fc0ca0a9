/*
 * Handles player fullscreen enter and exit events in one of two ways. It either switches the host
 * activity's orientation and window flags, or forwards the event to each listener held in a player
 * view's G. Both methods branch on kind and cast target to match, so a target of the wrong type
 * throws ClassCastException.
 */
package app.media

import android.content.pm.ActivityInfo
import android.view.View
import android.view.WindowManager
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.G
import app.obtarex.LambdaDispatcher
import rt.PlayerFullscreenListener

// kind 0: target is a PreviewFragment whose activity is switched; otherwise target is a YouTubePlayerView whose listeners are notified
class FullscreenListenerAdapter(
    val kind: Int,
    val target: Any,
) : PlayerFullscreenListener {

    override fun onEnterFullscreen(fullscreenView: View, fullscreenDialogDismiss: LambdaDispatcher) {
        when (kind) {
            0 -> {
                val fragment = target as PreviewFragment
                // Exceptions here, such as requireActivity() throwing when the fragment is
                // detached, are swallowed and leave the window as it was.
                try {
                    // Any sensor orientation is allowed while fullscreen, and exit pins portrait
                    // rather than restoring the earlier orientation.
                    fragment.requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR
                    // FORCE_NOT_FULLSCREEN is cleared before FULLSCREEN is added, and exit does
                    // the reverse, so neither step leaves both flags set.
                    fragment.requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN)
                    fragment.requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                } catch (_: Exception) {
                }
            }

            else -> {
                val playerView = target as YouTubePlayerView
                // With no listeners the request throws instead of being ignored; the exit path
                // repeats this check with the same message.
                if (playerView.G.isEmpty()) throw IllegalStateException("To enter fullscreen you need to first register a FullscreenListener.")
                for (listener in playerView.G) {
                    // Each listener gets a lambda that calls the dismiss dispatcher when invoked.
                    listener.onEnterFullscreen(fullscreenView) { fullscreenDialogDismiss.invoke() }
                }
            }
        }
    }

    override fun onExitFullscreen() {
        when (kind) {
            0 -> {
                val fragment = target as PreviewFragment
                try {
                    fragment.requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    fragment.requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                    fragment.requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN)
                } catch (_: Exception) {
                }
            }

            else -> {
                val playerView = target as YouTubePlayerView
                if (playerView.G.isEmpty()) throw IllegalStateException("To enter fullscreen you need to first register a FullscreenListener.")
                for (listener in playerView.G) {
                    listener.onExitFullscreen()
                }
            }
        }
    }
}
