package media

import androidx.media3.common.MimeTypes

/** Normalizes MIME types (media3's MimeTypes). */
object MimeNormalizer {
    @JvmStatic
    fun normalize(mimeType: String?): String? =
        if (mimeType == null) null else MimeTypes.normalizeMimeType(mimeType)
}
