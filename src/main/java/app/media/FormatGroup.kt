package app.media

/** A group of formats of one track: their count and, per format, width [s] and height [t]. */
class FormatGroup(@JvmField val formats: Array<VideoFormat>) {
    @JvmField
    val length: Int = formats.size

    /** One format's video size; [b] is its pixel count (-1 when unknown). */
    class VideoFormat(@JvmField val s: Int, @JvmField val t: Int) {
        fun b(): Int = if (s == -1 || t == -1) -1 else s * t
    }
}
