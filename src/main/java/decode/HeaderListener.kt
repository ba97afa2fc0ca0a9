package decode

import android.graphics.ImageDecoder
import app.image.options.Options

/** Sets an image decoder's target size (when one is given) once the image header is read. */
class HeaderListener(
    private val targetWidth: Int,
    private val targetHeight: Int,
    private val options: Options
) : ImageDecoder.OnHeaderDecodedListener {
    override fun onHeaderDecoded(
        decoder: ImageDecoder,
        info: ImageDecoder.ImageInfo,
        source: ImageDecoder.Source
    ) {
        if (targetWidth > 0 && targetHeight > 0) {
            decoder.setTargetSize(targetWidth, targetHeight)
        }
    }
}
