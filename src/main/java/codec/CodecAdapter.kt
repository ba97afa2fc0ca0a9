package codec

/** A media codec adapter (media3's). */
typealias CodecAdapter = androidx.media3.exoplayer.mediacodec.MediaCodecAdapter
