package decode

import android.graphics.Bitmap
import bitmaps.BitmapRecycler

/** Told of a bitmap decode's steps: before the bounds are read and after the decode. */
interface DecodeListener {
    fun onObtainBounds()

    fun onDecodeComplete(bitmap: Bitmap?, recycler: BitmapRecycler)
}
