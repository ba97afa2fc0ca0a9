package holders

/** Holds one value that is set later. */
class Box(@JvmField var value: Any? = null)
