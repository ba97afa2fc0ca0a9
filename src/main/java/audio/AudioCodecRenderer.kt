package audio

import android.os.Handler

/** An audio renderer's event side: the dispatcher that posts to its listener. */
class AudioCodecRenderer(@JvmField val eventDispatcher: EventDispatcher) {
    /** Posts audio events on [handler] (none without one) to [listener]. */
    class EventDispatcher(@JvmField val handler: Handler?, @JvmField val listener: Listener?)

    /** Told of audio renderer events. */
    fun interface Listener {
        fun onAudioSinkError(error: Exception)
    }
}
