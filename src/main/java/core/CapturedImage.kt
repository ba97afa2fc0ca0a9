package core

import android.media.Image

/** A buffered camera image with its capture info. */
class CapturedImage(private val image: Image?, private val info: Any?) {
    fun toImage(): Image? = image

    fun getInfo(): Any? = info
}
