package app.collect

/** An immutable list (Guava's ImmutableList). */
typealias FrozenList = com.google.common.collect.ImmutableList<Any>
