package codec

/** The configuration of a media codec adapter (media3's). */
typealias AdapterConfig = androidx.media3.exoplayer.mediacodec.MediaCodecAdapter.Configuration
