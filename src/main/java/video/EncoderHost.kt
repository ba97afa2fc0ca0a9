package video

import android.view.Surface

/** Owns the video encoder that draws to a surface. */
class EncoderHost(@JvmField val encoder: Encoder) {
    /** The encoder, as a surface is attached to it. */
    fun interface Encoder {
        fun attachSurface(surface: Surface?)
    }
}
