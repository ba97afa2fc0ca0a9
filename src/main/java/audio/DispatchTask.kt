package audio

/** An audio event posted to the listener, picked by [kind] (4: audio sink error). */
class DispatchTask(@JvmField val kind: Int, @JvmField val payload: Any?, @JvmField val dispatcher: AudioCodecRenderer.EventDispatcher) : Runnable {
    override fun run() {
        when (kind) {
            4 -> dispatcher.listener?.onAudioSinkError(payload as Exception)
        }
    }
}
