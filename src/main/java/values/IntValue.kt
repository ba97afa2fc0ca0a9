package values

/** An int held as a value. */
data class IntValue(@JvmField val value: Int)
