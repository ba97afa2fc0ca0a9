package androidx.media3.ui

import android.view.View
import android.widget.PopupWindow
import androidx.media3.common.Player
import androidx.recyclerview.widget.RecyclerView
import java.lang.reflect.Field

/**
 * PlayerControlView's private parts under the short names the settings and track clicks
 * (app.barchart.ClickDispatcher kinds 1-4) use: [F1] the player, [E0] the settings list (its
 * sub-texts [SettingsTexts.Y]), [J0] the settings popup, [F0] the playback-speed list, [H0] the
 * audio-track list, [Y0] the settings button, [e] shows a list in the popup.
 */
val PlayerControlView.F1: Player?
    get() = field("player").get(this) as Player?

val PlayerControlView.E0: SettingsTexts
    get() {
        val adapter = field("settingsAdapter").get(this)!!
        val subTexts = adapter.javaClass.getDeclaredField("subTexts").apply { isAccessible = true }
        @Suppress("UNCHECKED_CAST")
        return SettingsTexts(subTexts.get(adapter) as Array<String?>)
    }

val PlayerControlView.J0: PopupWindow
    get() = field("settingsWindow").get(this) as PopupWindow

val PlayerControlView.F0: RecyclerView.Adapter<*>
    get() = field("playbackSpeedAdapter").get(this) as RecyclerView.Adapter<*>

val PlayerControlView.H0: RecyclerView.Adapter<*>
    get() = field("audioTrackSelectionAdapter").get(this) as RecyclerView.Adapter<*>

val PlayerControlView.Y0: View
    get() = field("settingsButton").get(this) as View

/** Shows [adapter]'s list in the settings popup, anchored at [anchor]. */
fun PlayerControlView.e(adapter: RecyclerView.Adapter<*>, anchor: View) {
    PlayerControlView::class.java
        .getDeclaredMethod("displaySettingsWindow", RecyclerView.Adapter::class.java, View::class.java)
        .apply { isAccessible = true }
        .invoke(this, adapter, anchor)
}

/** The full-screen button's click: switches the full-screen mode. */
fun PlayerControlView.toggleFullscreen(view: View?) {
    PlayerControlView::class.java
        .getDeclaredMethod("onFullscreenButtonClicked", View::class.java)
        .apply { isAccessible = true }
        .invoke(this, view)
}

/** The settings rows' sub-texts, one per row (the array the settings list shows). */
class SettingsTexts(@JvmField val Y: Array<String?>)

private fun field(name: String): Field =
    PlayerControlView::class.java.getDeclaredField(name).apply { isAccessible = true }
