package codec

import androidx.media3.exoplayer.mediacodec.MediaCodecAdapter

/** Makes the codec adapter for a configuration. */
interface AdapterFactory {
    @Throws(java.io.IOException::class)
    fun createCodecAdapter(config: MediaCodecAdapter.Configuration): MediaCodecAdapter
}
