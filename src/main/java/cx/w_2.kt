package cx

/** The serializer of an enum: its values ([a]) and the descriptor given for it, if any ([b]). */
class w_2(@JvmField val a: Array<out Enum<*>>, @JvmField val b: Any?)
