package app.bitmap

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import app.decode.DecodeException

/** Decodes image bytes with BitmapFactory. */
object BitmapDecoder {
    /** The bitmap of the first [length] bytes of [data]. */
    @JvmStatic
    @Throws(DecodeException::class)
    fun decode(length: Int, data: ByteArray): Bitmap =
        BitmapFactory.decodeByteArray(data, 0, length) ?: throw DecodeException("BitmapFactory returned null")
}
