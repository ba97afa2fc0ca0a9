/*
 * Implements YouTubePlayer by turning each call into a named JavaScript function call on a
 * WebView. Every call goes through runJavascript, which formats the arguments and posts the work
 * to a main-thread handler. Calls from any thread therefore reach the WebView on the main thread,
 * in posting order. Listeners are kept in an insertion-ordered set, which the callback classes
 * also remove themselves from directly.
 */
package app.youtube

import android.os.Handler
import android.os.Looper
import android.webkit.WebView
import androidx.media3.ui.h0_2
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.toFloat

// The player's web view (the library's own web view is internal; its calls need only a WebView)
class YouTubePlayerBridge(val player: WebView) : YouTubePlayer {
    val handler = Handler(Looper.getMainLooper())
    /**
     * LinkedHashSet keeps registration order and ignores duplicates: adding the same listener
     * twice returns false, and it is stored once.
     */
    val listeners = LinkedHashSet<Any>()

    override fun cueVideo(videoId: String, startSeconds: Float) {
        this.runJavascript(this.player, "cueVideo", videoId, startSeconds)
    }

    // The other player calls, each the IFrame API function of the same role
    override fun loadVideo(videoId: String, startSeconds: Float) = runJavascript(player, "loadVideo", videoId, startSeconds)
    override fun play() = runJavascript(player, "playVideo")
    override fun pause() = runJavascript(player, "pauseVideo")
    override fun nextVideo() = runJavascript(player, "nextVideo")
    override fun previousVideo() = runJavascript(player, "previousVideo")
    override fun playVideoAt(index: Int) = runJavascript(player, "playVideoAt", index)
    override fun setLoop(loop: Boolean) = runJavascript(player, "setLoop", loop)
    override fun setShuffle(shuffle: Boolean) = runJavascript(player, "setShuffle", shuffle)
    override fun mute() = runJavascript(player, "mute")
    override fun unMute() = runJavascript(player, "unMute")
    override fun setVolume(volumePercent: Int) = runJavascript(player, "setVolume", volumePercent)
    override fun seekTo(time: Float) = runJavascript(player, "seekTo", time)
    /**
     * The enum is converted to its float rate before formatting.
     */
    override fun setPlaybackRate(playbackRate: PlayerConstants.PlaybackRate) =
        runJavascript(player, "setPlaybackRate", playbackRate.toFloat())
    override fun toggleFullscreen() = runJavascript(player, "toggleFullscreen")
    override fun addListener(listener: YouTubePlayerListener): Boolean = listeners.add(listener)
    override fun removeListener(listener: YouTubePlayerListener): Boolean = listeners.remove(listener)

    // Quotes string arguments and posts the call to the player on the main thread
    fun runJavascript(player: WebView, functionName: String, vararg args: Any) {
        val formattedArgs = ArrayList<String>(args.size)
        for (arg in args) {
            // Strings are wrapped in single quotes, with backslashes escaped first and then
            // quotes, so O'Neil becomes 'O\'Neil'. Reversing the order would double the
            // backslashes added for quotes. Other values use toString, so 1.5f gives 1.5 and true
            // gives true.
            formattedArgs.add(if (arg is String) "'" + arg.replace("\\", "\\\\").replace("'", "\\'") + "'" else arg.toString())
        }
        // The call is posted rather than run inline, so it runs after the current main-thread work
        // even when made from the main thread.
        this.handler.post(h0_2(player, functionName, formattedArgs, 23))
    }
}
