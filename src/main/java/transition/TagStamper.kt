package transition

/** The view tag ids a transition stamps with the time (and clears); -1 skips one. */
class TagStamper(@JvmField val timestampTagId: Int, @JvmField val clearTagId: Int)
