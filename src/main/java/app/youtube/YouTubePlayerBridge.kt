package app.youtube

import android.os.Handler
import android.os.Looper
import androidx.media3.ui.h0_2
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.WebViewYouTubePlayer

class YouTubePlayerBridge(val player: WebViewYouTubePlayer) : qt.a_2 {
    val handler = Handler(Looper.getMainLooper())
    val listeners = LinkedHashSet<Any>()

    fun cueVideo(videoId: String, startSeconds: Float) {
        this.runJavascript(this.player, "cueVideo", videoId, startSeconds)
    }

    // Quotes string arguments and posts the call to the player on the main thread
    fun runJavascript(player: WebViewYouTubePlayer, functionName: String, vararg args: Any) {
        val formattedArgs = ArrayList<String>(args.size)
        for (arg in args) {
            // Backslashes are escaped before quotes so the backslash added for a quote is not
            // doubled, e.g. it's becomes 'it\'s'.
            formattedArgs.add(if (arg is String) "'" + arg.replace("\\", "\\\\").replace("'", "\\'") + "'" else arg.toString())
        }
        // Posting to the main looper keeps calls on the main thread, whichever thread calls this.
        this.handler.post(h0_2(player, functionName, formattedArgs, 23))
    }
}
