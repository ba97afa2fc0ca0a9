package audio

/** A step of an audio capture, picked by [kind] (3: release the capture's recorder). */
class CaptureTask(@JvmField val capture: AudioSource.Capture, @JvmField val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            3 -> capture.release()
        }
    }
}
