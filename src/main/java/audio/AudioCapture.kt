package audio

import encoder.InputBufferProvider
import java.util.concurrent.Executor

/**
 * The state of an audio source feeding an encoder: the buffer provider it reads into, the real
 * and the silent stream (used while the real one fails to start), muting, and the amplitude
 * reported to [callback] on [callbackExecutor].
 */
class AudioCapture(
    @JvmField val audioStream: AudioStreamSource,
    @JvmField val silentStream: AudioStreamSource,
    @JvmField val bytesPerSample: Int,
    @JvmField val retryIntervalNs: Long
) {
    @JvmField var bufferProvider: InputBufferProvider? = null
    @JvmField var callbackExecutor: Executor? = null
    @JvmField var callback: Any? = null
    @JvmField var isSending: Boolean = false
    @JvmField var inSilentStart: Boolean = false
    @JvmField var lastFailedStartNs: Long = 0L
    @JvmField var muted: Boolean = false
    @JvmField var zeroBytes: ByteArray? = null
    @JvmField var lastAmplitudeNs: Long = 0L
    @JvmField var amplitude: Double = 0.0

    /** Asks the provider for the next buffer to fill. */
    fun requestNextBuffer() {
        val provider = bufferProvider
        if (isSending && provider != null) provider.acquireBuffer()
    }
}
