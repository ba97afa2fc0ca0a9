package app.mediautil

/** Integer math of the media code. */
object MediaMath {
    @JvmStatic
    fun ceilDivide(numerator: Int, denominator: Int): Int = (numerator + denominator - 1) / denominator
}
