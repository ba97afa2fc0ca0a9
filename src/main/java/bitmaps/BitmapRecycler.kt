package bitmaps

/** Takes bitmaps back for reuse (Glide's BitmapPool). */
typealias BitmapRecycler = com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
