package audio

import java.nio.ByteBuffer
import java.util.concurrent.atomic.AtomicBoolean

/** A source of audio data: started, read into buffers, stopped; [running] while started. */
abstract class AudioStreamSource {
    @JvmField
    val running = AtomicBoolean(false)

    @Throws(AudioStreamException::class)
    open fun start() {
        running.set(true)
    }

    open fun stop() {
        running.set(false)
    }

    abstract fun read(buffer: ByteBuffer): ReadResult
}
