package schema

/** The key of a cached schema. */
class CacheKey(@JvmField val name: String)
