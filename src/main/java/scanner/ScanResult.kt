package scanner

import barcode.MetadataKey

/** A scanned barcode: the decoded result and the camera frame it came from. */
class ScanResult(@JvmField val decoded: Decoded, @JvmField val source: Source) {
    /** The decoded barcode: its text, format, raw bytes and metadata. */
    class Decoded(
        @JvmField val text: String?,
        @JvmField val format: Any?,
        @JvmField val rawBytes: ByteArray?,
        @JvmField val metadata: Map<MetadataKey, Any?>?
    )

    /** The frame: its image, format and rotation in degrees. */
    class Source(@JvmField val image: Frame, @JvmField val imageFormat: Int, @JvmField val rotation: Int)

    /** A YUV frame's bytes and size. */
    class Frame(@JvmField val data: ByteArray, @JvmField val width: Int, @JvmField val height: Int)
}
