package decode

import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool

/** Told of a bitmap decode's steps: before the bounds are read and after the decode. */
interface DecodeListener {
    fun onObtainBounds()

    fun onDecodeComplete(bitmap: Bitmap?, recycler: BitmapPool)
}
