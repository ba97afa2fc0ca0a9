package scanner

/** A scanned barcode: the decoded result and the camera frame it came from. */
class ScanResult(@JvmField val decoded: com.google.zxing.Result, @JvmField val source: Source) {
    /** The frame: its image, format and rotation in degrees. */
    class Source(@JvmField val image: Frame, @JvmField val imageFormat: Int, @JvmField val rotation: Int)

    /** A YUV frame's bytes and size. */
    class Frame(@JvmField val data: ByteArray, @JvmField val width: Int, @JvmField val height: Int)
}
