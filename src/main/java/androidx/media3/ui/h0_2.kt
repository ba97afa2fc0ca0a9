package androidx.media3.ui

import android.webkit.WebView

/**
 * A deferred call, picked by [kind]: 23 runs a JavaScript function of the YouTube player page
 * ([a] the player's web view, [b] the function name, [c] the formatted arguments).
 * The other kinds are camera and emoji-loading steps of the libraries' own code, which run there.
 */
class h0_2(
    @JvmField val a: Any?,
    @JvmField val b: Any?,
    @JvmField val c: Any?,
    @JvmField val kind: Int,
) : Runnable {

    override fun run() {
        if (kind == 23) {
            val args = (c as List<*>).joinToString(",")
            (a as WebView).loadUrl("javascript:$b($args)")
        }
    }
}
