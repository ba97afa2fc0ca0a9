package processing

/** A processing node's output: the use-case [targets] it feeds (2 = video capture). */
class OutputConfig(@JvmField val targets: Int)
