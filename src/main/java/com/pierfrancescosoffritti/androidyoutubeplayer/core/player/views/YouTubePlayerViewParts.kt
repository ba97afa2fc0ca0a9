package com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.FullscreenListener

/**
 * YouTubePlayerView's registered fullscreen listeners, under the name its web view's fullscreen
 * callback (app.media.FullscreenListenerAdapter) uses.
 */
@Suppress("UNCHECKED_CAST")
val YouTubePlayerView.G: List<FullscreenListener>
    get() = fullscreenListenersField.get(this) as List<FullscreenListener>

private val fullscreenListenersField by lazy {
    YouTubePlayerView::class.java.getDeclaredField("fullscreenListeners").apply { isAccessible = true }
}
