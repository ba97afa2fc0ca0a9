package workspec

/** Identifies a piece of work (its id and generation). */
data class WorkKey(@JvmField val workSpecId: String, @JvmField val generation: Int)
