package audio

import buffers.BufferProvider
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean

/**
 * An audio source feeding an encoder: its [state] (0 configured, 1 started, 2 released, 3 stopped),
 * the buffer provider it fills, its stream and capture, and the last amplitude.
 */
class AudioSource(@JvmField val capture: Capture) {
    @JvmField var state: Int = 0
    @JvmField var bufferProvider: BufferProvider? = null
    @JvmField var amplitude: Double = 0.0
    @JvmField var stream = Stream()

    fun setBufferProvider(provider: BufferProvider?) {
        bufferProvider = provider
    }

    fun setState(newState: Int) {
        state = newState
    }

    fun resetStream() {
        stream = Stream()
    }

    /** The stream read from; [stopped] once stopped. */
    class Stream {
        @JvmField val stopped = AtomicBoolean(false)
    }

    /** The platform recorder behind the source, released once on [executor]. */
    class Capture(@JvmField val executor: Executor, private val onRelease: () -> Unit) {
        @JvmField val released = AtomicBoolean(false)

        fun release() {
            onRelease()
        }
    }
}
