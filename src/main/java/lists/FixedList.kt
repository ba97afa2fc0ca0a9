package lists

/** An immutable list (Guava's ImmutableList). */
typealias FixedList = com.google.common.collect.ImmutableList<*>
