package formats

import androidx.media3.common.MimeTypes

/** MIME type helpers (media3's MimeTypes). */
object MimeTypeUtil {
    @JvmStatic
    fun trackTypeOf(mimeType: String?): Int = MimeTypes.getTrackType(mimeType)
}
