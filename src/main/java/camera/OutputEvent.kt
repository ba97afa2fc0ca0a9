package camera

/** An event of a processor's output surface. */
class OutputEvent(@JvmField val output: Any?)
