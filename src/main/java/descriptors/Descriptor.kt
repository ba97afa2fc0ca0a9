package descriptors

/** Describes a value type whose schema is cached. */
class Descriptor(@JvmField val name: String)
