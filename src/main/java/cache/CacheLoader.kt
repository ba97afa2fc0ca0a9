package cache

/** A size-bounded cache that makes a missing value with [create] (the platform LruCache). */
abstract class CacheLoader<K, V>(maxSize: Int) : android.util.LruCache<K, V>(maxSize)
