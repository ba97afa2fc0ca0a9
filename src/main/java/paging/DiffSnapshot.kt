package paging

import diffing.DifferConfig

/** The two lists a differ compares and its configuration. */
class DiffSnapshot(
    @JvmField val oldItems: List<Any?>,
    @JvmField val newItems: List<Any?>,
    @JvmField val config: DifferConfig
)
