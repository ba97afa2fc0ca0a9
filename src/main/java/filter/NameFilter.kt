package filter

/** Matches names equal to [name]; [kind] is the filter's role. */
class NameFilter(@JvmField val name: String, @JvmField val kind: Int)
