package app.media

/** Number helpers of the media code. */
object CommonUtil {
    @JvmStatic
    fun clamp(value: Long, min: Long, max: Long): Long = value.coerceIn(min, maxOf(min, max))
}
