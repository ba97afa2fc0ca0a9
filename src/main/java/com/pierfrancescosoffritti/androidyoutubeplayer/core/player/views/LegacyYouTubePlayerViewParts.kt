package com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views

import android.webkit.WebView
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerCallback

/*
 * The legacy player view inside a YouTubePlayerView and the members of it (and of its web view)
 * that the player's own listeners in app.youtube use. The library keeps that view and web view
 * internal, so they are reached here by reflection, typed by their public base classes.
 */

/** The legacy player view that a YouTubePlayerView wraps. */
val YouTubePlayerView.L: SixteenByNineFrameLayout
    get() = legacyViewField.get(this) as SixteenByNineFrameLayout

/** Whether the view may play now (it is visible and resumed). */
fun SixteenByNineFrameLayout.`getCanPlay$core_release`(): Boolean =
    javaClass.getMethod("getCanPlay\$core_release").invoke(this) as Boolean

/** Marks the legacy view's player ready. */
fun SixteenByNineFrameLayout.`setYouTubePlayerReady$core_release`(ready: Boolean) {
    javaClass.getMethod("setYouTubePlayerReady\$core_release", Boolean::class.javaPrimitiveType).invoke(this, ready)
}

/** The callbacks waiting for the legacy view's player to be ready. */
@Suppress("UNCHECKED_CAST")
val SixteenByNineFrameLayout.E0: MutableSet<YouTubePlayerCallback>
    get() = javaClass.getDeclaredField("youTubePlayerCallbacks").apply { isAccessible = true }
        .get(this) as MutableSet<YouTubePlayerCallback>

/** Whether the legacy view may play now. */
val SixteenByNineFrameLayout.F0: Boolean
    get() = `getCanPlay$core_release`()

/** The legacy view's player web view. */
val SixteenByNineFrameLayout.G: WebView
    get() = javaClass.getMethod("getWebViewYouTubePlayer\$core_release").invoke(this) as WebView

/** Whether the player web view keeps playing in the background. */
val WebView.C0: Boolean
    get() = javaClass.getMethod("isBackgroundPlaybackEnabled\$core_release").invoke(this) as Boolean

private val legacyViewField by lazy {
    YouTubePlayerView::class.java.getDeclaredField("legacyTubePlayerView").apply { isAccessible = true }
}
