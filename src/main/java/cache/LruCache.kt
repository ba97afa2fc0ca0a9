package cache

/** A size-bounded LRU cache (Glide's) with the [kind] of the holder that made it. */
class LruCache(@JvmField val kind: Int, size: Long) :
    com.bumptech.glide.util.LruCache<Any?, Any?>(size)
