package engine

import com.bumptech.glide.load.engine.DiskCacheStrategy

/** The settings of one decode job that its loaders read. */
class DecodeHelper(@JvmField val cacheStrategy: DiskCacheStrategy)
